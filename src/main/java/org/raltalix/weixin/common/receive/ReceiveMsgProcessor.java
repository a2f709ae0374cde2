/*
 * Annotation a processor class carries to say what it handles. MqReceiveHandler reads it at
 * runtime for two things: to file the processor under its msgType, or under event when msgType is
 * "event", and to choose the request bean class it creates for each message.
 */
package org.raltalix.weixin.common.receive;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.raltalix.weixin.model.receive.req.ReceiveReqData;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;

/**
 * Runtime retention is what lets getClass().getAnnotation find this. It is read from the
 * processor's own runtime class, so that class itself must be annotated.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
public @interface ReceiveMsgProcessor {
	/**
	 * 
	 * @return 消息类型
	 */
	public String msgType();
	/**
	 * event消息类型，在msgType为event时有效
	 * @return
	 */
	public String event() default "";
	/**
	 * 接收消息request的数据类型
	 * @return
	 */
	public Class<? extends ReceiveReqData> reqMsgBean() default ReceiveReqData.class;
	/**
	 * 回复消息response的数据类型
	 * @return
	 */
	public Class<? extends ReceiveRespData> respqMsgBean() default ReceiveRespData.class;
	 
 
}
