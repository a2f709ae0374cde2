/*
 * Static registry mapping brand ids to WxExecutor instances; each static call looks up the brand's
 * executor and delegates to it, so registerExecutor must run for a brand before any launch.
 */
package org.raltalix.weixin.request;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.raltalix.weixin.model.WxCardExt;
import org.raltalix.weixin.model.WxJsConfig;

public class WxLauncher {
	private static Map<Long, WxExecutor> executors = Collections.synchronizedMap(new HashMap<Long, WxExecutor>());

	/**
	 * Re-registering a brand destroys the previous executor before storing the new one;
	 * synchronized keeps the check, destroy and put together.
	 */
	public synchronized static void registerExecutor(Long brandId, WxExecutor executor) {
		if (executors.containsKey(brandId)) {
			executors.get(brandId).destory();
		}
		executors.put(brandId, executor);
	}

	public static Object launch(Long brandId, WxRequestUrl requestMsgType, Object requestData, String... params)
			throws Exception {
		// An unregistered brand id yields null here, so the call below throws
		// NullPointerException.
		WxExecutor exer = executors.get(brandId);
		return exer.execute(requestMsgType, requestData, params);
	}
	
	public static WxJsConfig getJsConfig(Long brandId, String url) throws Exception{
		WxExecutor exer = executors.get(brandId);
		return exer.getJsConfig(url);
	}
	
	public static WxCardExt getCardExt(Long brandId, String cardId, String encryptCode, String openId) throws Exception{
		WxExecutor exer = executors.get(brandId);
		return exer.getCardExt(cardId, encryptCode, openId);
	}
	
}
