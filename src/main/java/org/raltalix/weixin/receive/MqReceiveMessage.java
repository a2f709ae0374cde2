/*
 * Queue message whose data is the parameter map; the handler casts it back and routes it by
 * MsgType and Event.
 */
package org.raltalix.weixin.receive;

import java.util.Map;

import org.raltalix.message.handler.Message;

public class MqReceiveMessage extends Message{
	
  
	public MqReceiveMessage(Map params){
		super.setMessageData(params);
	}

 
	  
}
