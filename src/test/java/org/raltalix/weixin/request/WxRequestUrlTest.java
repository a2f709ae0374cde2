/*
 * Reads the RequestMsgDesc on WxRequestUrl constants by reflection and checks its url, method and
 * body type.
 */
package org.raltalix.weixin.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.raltalix.common.messagehandler.net.FileData;
import org.raltalix.common.messagehandler.net.RequestMsgDesc;
import org.junit.Test;

public class WxRequestUrlTest {

	private static RequestMsgDesc desc(WxRequestUrl url) throws NoSuchFieldException {
		// The annotation sits on the enum constant's field, which is found by the constant's name.
		return WxRequestUrl.class.getField(url.name()).getAnnotation(RequestMsgDesc.class);
	}

	@Test
	public void eachConstantsDescriptorIsReadAtRunTime() throws Exception {
		RequestMsgDesc upload = desc(WxRequestUrl.ADD_MATERIAL);
		// Two * slots, filled in order by the caller's parameters.
		assertEquals("https://api.weixin.qq.com/cgi-bin/material/add_material?access_token=*&type=*", upload.url());
		assertEquals("POST", upload.requestMethod());
		assertEquals(FileData.class, upload.requestDataType());
		assertEquals("GET", desc(WxRequestUrl.GET_MENU).requestMethod());
		for (WxRequestUrl url : WxRequestUrl.values()) {
			// A constant lacking the annotation makes desc return null, which fails here.
			assertTrue(url.name(), desc(url).url().startsWith("https://api.weixin.qq.com/"));
		}
	}
}
