/*
 * Common reply fields under the XStream root alias xml. MsgType is set once by each subclass
 * constructor and has no setter. After the processor returns, the handler fills in ToUserName,
 * FromUserName and CreateTime.
 */
package org.raltalix.weixin.model.receive.resp;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("xml")
public class ReceiveRespData {
 
	private String ToUserName;
	private String FromUserName;
	private String CreateTime;
	private String MsgType;

 

	public ReceiveRespData(String msgType) {
 
		this.MsgType = msgType;
	}

	public String getToUserName() {
		return ToUserName;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}

	public String getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}

	public String getMsgType() {
		return MsgType;
	}

	 
 
}
