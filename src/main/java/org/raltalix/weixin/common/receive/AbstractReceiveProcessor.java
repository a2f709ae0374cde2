/*
 * Base for concrete processors. Each instance registers itself with MqRuntimeConfig while it is
 * being constructed, so it is handed to the handler of every reader registered before or after it.
 * doProcess passes the request and source straight to onDoProcess.
 */
package org.raltalix.weixin.common.receive;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.raltalix.weixin.model.receive.req.ReceiveReqData;
import org.raltalix.weixin.model.receive.resp.ReceiveRespData;
import org.raltalix.weixin.receive.MqRuntimeConfig;

public abstract class AbstractReceiveProcessor<I extends ReceiveReqData, O extends ReceiveRespData> extends ReceiveProcessor<I, O>{

  
	public  AbstractReceiveProcessor(){
		MqRuntimeConfig.registerProcessor(this);
	}
	protected final Log logger = LogFactory.getLog(getClass());
	
	@Override
	public O doProcess(I reqData, Object source){
		
		
		return onDoProcess(reqData,source);
		
	
	}

	public abstract O onDoProcess(I reqData,  Object source) ;

 
}
