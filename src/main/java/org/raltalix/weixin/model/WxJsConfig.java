/*
 * Holds the four values a page passes to the JS-SDK config call, filled and returned as a whole by
 * an executor's getJsConfig.
 */
package org.raltalix.weixin.model;

/**
 * 页面调用JS-SDK的config所需参数
 */
public class WxJsConfig {

	private String appId;
	private String timestamp;
	private String nonceStr;
	/**
	 * Covers the timestamp and nonce stored beside it, so those two must not change after signing.
	 */
	private String signature;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
