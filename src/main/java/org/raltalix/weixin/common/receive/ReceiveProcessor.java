/*
 * Root type of message processors: doProcess turns a typed request bean and its source into an
 * optional reply. A processor annotated with msgType equal to UNSUPPORTED_MES_TYPE becomes the
 * fallback MqReceiveHandler uses when no type or event matches.
 */
package org.raltalix.weixin.common.receive;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.raltalix.weixin.model.receive.req.ReceiveReqData;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;

public abstract class ReceiveProcessor<I extends ReceiveReqData, O extends ReceiveRespData> {

	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * 不支持的消息类型
	 */
	public final static String UNSUPPORTED_MES_TYPE = "$UNSUPPORTED";
	
	/**
	 * 在ReceiveProcessor中能够通过以下注解来获取reqMsgBean等信息
	 */
	protected ReceiveMsgProcessor receiveMsgProcessor = getClass().getAnnotation(ReceiveMsgProcessor.class);	
	
	/**
	 * 处理
	 * @param reqData
	 * @return
	 */
	public abstract O doProcess(I reqData, Object source);
 
}
