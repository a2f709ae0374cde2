/*
 * Pins down Signature's two signs: the JS-SDK one against a fixed expected value, and the card one
 * by its ordering and skipping rules.
 */
package org.raltalix.weixin.common.security;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignatureTest {

	@Test
	public void jsSignMatchesWeChatsPublishedExampleAndDropsEmptyValues() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("url", "http://mp.weixin.qq.com?params=value");
		params.put("timestamp", 1414587457L);
		params.put("noncestr", "Wm3WZYTPz0wzccnW");
		params.put("jsapi_ticket", "sM4AOVdWfPE4DxkXGEs8VMCPGGVi4C3VM0P37wVUCFvkVAy_90u5h9nbSlYy3-Sl-HhTdfl2fzFy1AOcHKP7qg");
		// An empty value is left out; counting it would change the hash.
		params.put("extra", "");
		assertEquals("0f9de62fce790f9a083d5c99e95740ceb90c27ed", Signature.getJSSign(params));
	}

	@Test(expected = StringIndexOutOfBoundsException.class)
	public void jsSignOfAnEmptyMapThrows() {
		// With no entries, getJSSign throws StringIndexOutOfBoundsException rather than returning
		// a hash.
		Signature.getJSSign(new HashMap<String, Object>());
	}

	@Test
	public void cardSignJoinsValuesSortedCaseInsensitivelyAndSkipsNulls() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("api_ticket", "card_ticket");
		params.put("timestamp", 1414587457L);
		params.put("nonce_str", "Wm3WZYTPz0wzccnW");
		params.put("card_id", "pBxyzCardId");
		// Digits sort before letters, and W comes after p only when case is ignored, which fixes
		// the order given below; the null code and the empty openid add nothing.
		params.put("code", null);
		params.put("openid", "");
		// SHA1 of "1414587457card_ticketpBxyzCardIdWm3WZYTPz0wzccnW"
		assertEquals("6c98e86f916097ee78b6ad0721721d4267d7a27a", Signature.getCardSign(params));
	}
}
