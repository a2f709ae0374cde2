/*
 * Carries Event and EventKey, but it is not an EventReqData, so the handler's bean-based lookup
 * never uses its Event to pick a processor.
 */
package org.raltalix.weixin.model.receive.req;

public class UnsupportedReqData extends ReceiveReqData{

 
	private String Event;
	private String EventKey;

	public String getEvent() {
		return Event;
	}

	public void setEvent(String event) {
		Event = event;
	}

	public String getEventKey() {
		return EventKey;
	}

	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}
}
