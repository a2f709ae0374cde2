/*
 * Common fields of an incoming message, all held as strings, plus the raw message serialized to
 * JSON. The base setters are protected, while setJsonString is public so the handler can call it.
 */
package org.raltalix.weixin.model.receive.req;

import java.lang.reflect.Field;

public class ReceiveReqData {
	private String ToUserName;
	private String FromUserName;
	private String CreateTime;
	private String MsgType;
	private String MsgId;
	/**
	 * MqReceiveHandler fills this with the whole parameter map as JSON, so keys the bean has no
	 * field for are still kept.
	 */
	private String $JsonString;

	public String getToUserName() {
		return ToUserName;
	}

	protected void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	protected void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	protected void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getMsgType() {
		return MsgType;
	}

	protected void setMsgType(String msgType) {
		MsgType = msgType;
	}

	public String getMsgId() {
		return MsgId;
	}

	protected void setMsgId(String msgId) {
		MsgId = msgId;
	}
	
	public String getJsonString() {
		return $JsonString;
	}

	public void setJsonString(String jsonString) {
		this.$JsonString =  jsonString;
	}

 

	@Override
	public String toString() {
		// getDeclaredFields covers only the runtime class, so a TextReqData prints just Content
		// and none of the inherited fields.
		Field[] fields =  getClass().getDeclaredFields();
		StringBuilder sb = new StringBuilder();
		for(Field field:fields) {
			field.setAccessible(true);
			try {
				sb.append(field.getName()).append(": ").append(field.get(this)).append(",");
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Drops the last comma. A class with no declared fields of its own leaves the builder
		// empty, and substring(0, -1) then throws.
		return sb.substring(0, sb.length()-1);
	}

}
