/*
 * Checks that WxLauncher hands each call to the executor registered for its brand. A second
 * registration for a brand destroys the first executor and takes over its calls. execute,
 * getJsConfig and getCardExt receive their arguments unchanged and return the executor's own
 * results. RecordingExecutor stores each call's arguments in lastCall and names itself in
 * execute's result, so a test can tell which executor ran.
 */
package org.raltalix.weixin.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.raltalix.weixin.model.WxCardExt;
import org.raltalix.weixin.model.WxJsConfig;

public class WxLauncherTest {

	static class RecordingExecutor extends WxExecutor {
		final String name;
		final WxJsConfig jsConfig = new WxJsConfig();
		final WxCardExt cardExt = new WxCardExt();
		Object[] lastCall;
		boolean destroyed;

		RecordingExecutor(Long brandId, String name) {
			super(brandId);
			this.name = name;
		}

		public Object execute(WxRequestUrl wxRequestUrl, Object requestData, String... params) {
			// The varargs arrive as one String[], kept as the third element.
			lastCall = new Object[] { wxRequestUrl, requestData, params };
			return name;
		}

		public WxJsConfig getJsConfig(String url) {
			lastCall = new Object[] { url };
			return jsConfig;
		}

		public WxCardExt getCardExt(String cardId, String code, String openId) {
			lastCall = new Object[] { cardId, code, openId };
			return cardExt;
		}

		/**
		 * Set when WxLauncher replaces this executor.
		 */
		protected void destory() {
			destroyed = true;
		}
	}

	@Test
	public void aSecondExecutorForABrandDestroysTheFirstAndTakesItsCalls() throws Exception {
		// Each test uses brand ids of its own, so executors from other tests don't interfere.
		RecordingExecutor first = new RecordingExecutor(201L, "first");
		RecordingExecutor second = new RecordingExecutor(201L, "second");
		RecordingExecutor other = new RecordingExecutor(202L, "other");
		WxLauncher.registerExecutor(201L, first);
		WxLauncher.registerExecutor(202L, other);
		WxLauncher.registerExecutor(201L, second);

		assertTrue(first.destroyed);
		// Replacing brand 201's executor leaves brand 202's alone.
		assertFalse(other.destroyed);
		// The returned name shows which executor ran; GET_MENU is passed with a null body.
		assertEquals("second", WxLauncher.launch(201L, WxRequestUrl.GET_MENU, null, "token"));
		assertEquals("other", WxLauncher.launch(202L, WxRequestUrl.GET_MENU, null, "token"));
	}

	@Test
	public void callsReachTheBrandsExecutorWithTheirArguments() throws Exception {
		RecordingExecutor executor = new RecordingExecutor(203L, "brand 203");
		WxLauncher.registerExecutor(203L, executor);
		Map<String, Object> body = Collections.<String, Object>singletonMap("touser", "user_openid");

		assertEquals("brand 203", WxLauncher.launch(203L, WxRequestUrl.OAUTH2, body, "appid", "secret", "code"));
		assertSame(WxRequestUrl.OAUTH2, executor.lastCall[0]);
		assertSame(body, executor.lastCall[1]);
		assertArrayEquals(new String[] { "appid", "secret", "code" }, (String[]) executor.lastCall[2]);

		// assertSame: the config is the executor's own object, passed through uncopied.
		assertSame(executor.jsConfig, WxLauncher.getJsConfig(203L, "https://example.com/page"));
		assertArrayEquals(new Object[] { "https://example.com/page" }, executor.lastCall);

		assertSame(executor.cardExt, WxLauncher.getCardExt(203L, "card_id", "encrypted_code", "user_openid"));
		assertArrayEquals(new Object[] { "card_id", "encrypted_code", "user_openid" }, executor.lastCall);
	}
}
