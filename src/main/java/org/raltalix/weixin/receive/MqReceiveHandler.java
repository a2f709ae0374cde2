/*
 * Routes queue messages to processors. A message's parameter map is matched to a processor by
 * MsgType, or by Event when MsgType is "event", with the processor filed under
 * UNSUPPORTED_MES_TYPE as the fallback. The processor's annotation names the request bean, which
 * is filled from the map and passed to onHandlerMessage. That method finds the processor again
 * from the bean, runs it, and stamps the reply with swapped user names and a timestamp. Processors
 * sit in two concurrent maps filled by registerMsgProcessor, which MqRuntimeConfig calls.
 */
package org.raltalix.weixin.receive;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.raltalix.common.messagehandler.net.HttpHandler;
import org.raltalix.utils.BeanUtils;
import org.raltalix.weixin.common.receive.ReceiveMsgProcessor;
import org.raltalix.weixin.common.receive.ReceiveProcessor;
import org.raltalix.weixin.model.receive.req.EventReqData;
import org.raltalix.weixin.model.receive.req.ReceiveReqData;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;

public class MqReceiveHandler extends HttpHandler<MqReceiveMessage, ReceiveReqData, ReceiveRespData> {
 
	
	/**
	 * <msgType, msgProcessor>
	 */
	private Map<String,ReceiveProcessor> baseMsgProcessorMap = new ConcurrentHashMap<String, ReceiveProcessor>();
	
	/**
	 * <event, msgProcessor>
	 */
	private Map<String,ReceiveProcessor> eventMsgProcessorMap = new ConcurrentHashMap<String, ReceiveProcessor>();
	
	 
	/**
	 * The stream hooks of HttpHandler do nothing here: messages arrive through handlerMessage, and
	 * doInput returns null.
	 */
	@Override
	protected void doOutput(OutputStream os, ReceiveRespData respData) {

	}

	@Override
	protected ReceiveReqData doInput(InputStream is) throws IllegalAccessException, InstantiationException {
		return null;
	}
	

	
	/**
	 * 注册消息处理器
	 * @param msgProcessor
	 */
	public void registerMsgProcessor(ReceiveProcessor msgProcessor){
		// The processor's class must carry @ReceiveMsgProcessor, because its msgType and event are
		// read here. A later processor with the same key replaces the earlier one.
		ReceiveMsgProcessor annotation = msgProcessor.getClass().getAnnotation(ReceiveMsgProcessor.class);
		String msgType = annotation.msgType();
		if("event".equals(msgType)){
			eventMsgProcessorMap.put(annotation.event(), msgProcessor);
		}else{
			baseMsgProcessorMap.put(msgType, msgProcessor);
		}		
	}
	
	/**
	 * 取消注册消息处理器
	 * @param msgProcessor
	 */
	public void unregisterMsgProcessor(ReceiveProcessor msgProcessor){
		ReceiveMsgProcessor annotation = msgProcessor.getClass().getAnnotation(ReceiveMsgProcessor.class);
		String msgType = annotation.msgType();
		if("event".equals(msgType)){
			// Removes by key alone, so whatever processor currently holds that event or msgType is
			// dropped.
			eventMsgProcessorMap.remove(annotation.event());
		}else{
			baseMsgProcessorMap.remove(msgType);
		}		
	}
 
	/**
	 * Returns null when no processor matches, not even the fallback. Returns true once the bean
	 * has been processed, and false if any step throws. The reply built by onHandlerMessage is not
	 * returned.
	 */
	@Override
	public Object handlerMessage(MqReceiveMessage receiveMessage) {
		try{
			@SuppressWarnings("unchecked")
			Map<String, Object> params = (Map<String, Object>) receiveMessage.getMessageData();
			ReceiveProcessor msgProcessor = this.getMsgProcessor(params);
			// 未注册的消息
			if(msgProcessor == null)
				return null;
			 
						
			ReceiveMsgProcessor annotation = msgProcessor.getClass().getAnnotation(ReceiveMsgProcessor.class);
			Class<? extends ReceiveReqData> reqBeanClass = annotation.reqMsgBean();
			// newInstance needs an accessible no-arg constructor on the bean class; any failure
			// ends up in the catch below.
			ReceiveReqData reqData = reqBeanClass.newInstance();
 			BeanUtils.map2Bean(reqData, params);
			// 设置JsonString
			reqData.setJsonString(mapToJsonString(params));
			// The processor is looked up again, this time from the bean. Take MsgType event with
			// Event subscribe and no subscribe processor: the first lookup gives the fallback. If
			// the fallback's bean is UnsupportedReqData, the second lookup ignores Event, finds
			// nothing under event in the base map, and returns the fallback again.
			onHandlerMessage(reqData, receiveMessage.getSource());
			return true;
			
		}catch(Exception ex){
			logger.error("ServletReceiveHandler error", ex);
		}
		return false;
	}
	
	/**
	 * 处理消息
	 * @param reqData
	 */
	public ReceiveRespData onHandlerMessage(ReceiveReqData reqData, Object source){
		if(reqData == null)
			return null;
		 
		ReceiveProcessor msgProcessor = this.getMsgProcessor(reqData);
		// 未注册的消息
		if(msgProcessor == null)
			return null;
		ReceiveRespData respData = msgProcessor.doProcess(reqData, source);
		// 设置公共参数
		if(respData!=null){
			// The reply goes back the other way: its sender is the request's recipient, and its
			// recipient is the request's sender.
			respData.setFromUserName(reqData.getToUserName());
			respData.setToUserName(reqData.getFromUserName());
			// Milliseconds since the epoch, as a decimal string.
			respData.setCreateTime(String.valueOf(new Date().getTime()));
		}
		return respData;
	}
 
	/**
	 * 将map转成json字串
	 * @param params
	 * @return
	 */
	private String mapToJsonString(Map<String, Object> params){
		return JSON.toJSONString(params);
	}
	
	/**
	 * 解析msgType
	 * @param params
	 */
	private ReceiveProcessor getMsgProcessor(Map<String, Object> params){
		String msgType = (String)params.get("MsgType");
		String event = null;
		// Event is read only for event messages. Both values are cast, so a non-string value
		// throws ClassCastException, which handlerMessage catches.
		if("event".equals(msgType)){
			event = (String)params.get("Event");
		}
		return getMsgProcessor(msgType, event);
	}
	
 
	
	/**
	 * 获取主要消息处理器
	 * @param msgType
	 * @param event
	 * @return
	 */
	private ReceiveProcessor getMsgProcessor(String msgType, String event){
		ReceiveProcessor msgProcessor = null;
		// An event message without an Event value is looked up under the msgType event in the base
		// map instead.
		if("event".equals(msgType) && event != null){
			msgProcessor = eventMsgProcessorMap.get(event);
		}else{		
			msgProcessor =  baseMsgProcessorMap.get(msgType);
		}	
		// 消息未找到使用默认处理器
		if(msgProcessor == null){
			// Unknown types and events fall back to the processor registered under
			// UNSUPPORTED_MES_TYPE. If there is none, null comes back and the message is ignored.
			msgProcessor = baseMsgProcessorMap.get(ReceiveProcessor.UNSUPPORTED_MES_TYPE);
		}
		return msgProcessor;
	}
 
	/**
	 * 解析msgType
	 * @param reqData
	 */
	private ReceiveProcessor getMsgProcessor(ReceiveReqData reqData){
		String msgType = reqData.getMsgType();
		String event = null;
		// Only EventReqData beans contribute their Event, so an event message parsed into any
		// other bean type is routed as if Event were absent.
		if("event".equals(msgType) && reqData instanceof EventReqData){
			event = ((EventReqData)reqData).getEvent();
		}
		return getMsgProcessor(msgType,event);
	}
}
