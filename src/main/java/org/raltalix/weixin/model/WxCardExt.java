/*
 * Carries a card's ext values together with the signature that covers them; an executor's
 * getCardExt fills and returns it, and the underscored names mirror the keys used when signing.
 */
package org.raltalix.weixin.model;

/**
 * 卡券的ext参数
 */
public class WxCardExt {

	private String code;
	private String openid;
	private String timestamp;
	private String nonce_str;
	/**
	 * Set last, after timestamp and nonce_str, since it is computed from them.
	 */
	private String signature;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getNonce_str() {
		return nonce_str;
	}

	public void setNonce_str(String nonce_str) {
		this.nonce_str = nonce_str;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
