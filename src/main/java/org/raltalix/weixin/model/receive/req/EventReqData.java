/*
 * Request bean for event pushes. On top of the common fields it holds the event name and key, a
 * ticket, a reported location (latitude, longitude, precision), a KF account and card identifiers.
 */
package org.raltalix.weixin.model.receive.req;

public class EventReqData extends ReceiveReqData {
	
	/**
	 * MqReceiveHandler reads this through getEvent to choose the event processor, but only when
	 * the request bean is an instance of this class. Other bean types are looked up by MsgType
	 * alone.
	 */
	private String Event;
	private String EventKey;
	private String Ticket;
	private String Latitude;
	private String Longitude;
	private String Precision;
	private String KfAccount;
	// 卡券推送
	private String CardId;
	
	private String UserCardCode;

	public String getLatitude() {
		return Latitude;
	}

	public void setLatitude(String latitude) {
		Latitude = latitude;
	}

	public String getLongitude() {
		return Longitude;
	}

	public void setLongitude(String longitude) {
		Longitude = longitude;
	}

	public String getPrecision() {
		return Precision;
	}

	public void setPrecision(String precision) {
		Precision = precision;
	}

	public String getTicket() {
		return Ticket;
	}

	public void setTicket(String ticket) {
		Ticket = ticket;
	}

	public String getEventKey() {
		return EventKey;
	}

	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}

	public String getEvent() {
		return Event;
	}

	public void setEvent(String event) {
		Event = event;
	}

	public String getKfAccount() {
		return KfAccount;
	}

	public void setKfAccount(String kfAccount) {
		KfAccount = kfAccount;
	}

	public String getCardId() {
		return CardId;
	}

	public void setCardId(String cardId) {
		CardId = cardId;
	}

	public String getUserCardCode() {
		return UserCardCode;
	}

	public void setUserCardCode(String userCardCode) {
		UserCardCode = userCardCode;
	}
}
