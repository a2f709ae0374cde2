/*
 * Abstract per-brand WeChat client: it holds the brand id and leaves request execution, JS config
 * and card extension building to subclasses.
 */
package org.raltalix.weixin.request;

import org.raltalix.weixin.model.WxCardExt;
import org.raltalix.weixin.model.WxJsConfig;

public abstract class WxExecutor {
	private Long brandId;
	
	public WxExecutor(Long brandId){
		this.brandId = brandId;
	}

	public Long getBrandId() {
		return brandId;
	}
	
	public abstract Object execute(WxRequestUrl wxRequestUrl, Object requestData, String... params) throws Exception;
	
	public abstract WxJsConfig getJsConfig(String url) throws Exception;
	
	public abstract WxCardExt getCardExt(String cardId, String code, String openId) throws Exception;
	
	/**
	 * Called by WxLauncher when another executor is registered for the same brand and replaces
	 * this one.
	 */
	protected abstract void destory();
}
