/*
 * Pairs an untyped payload with an untyped source; both stay null until set.
 */
package org.raltalix.message.handler;

/**
 * 一条消息：其数据及来源
 */
public class Message {

	private Object messageData;
	private Object source;

	public Object getMessageData() {
		return messageData;
	}

	public void setMessageData(Object messageData) {
		this.messageData = messageData;
	}

	public Object getSource() {
		return source;
	}

	public void setSource(Object source) {
		this.source = source;
	}
}
