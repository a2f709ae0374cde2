/*
 * Request bean for text messages, adding Content to the common fields.
 */
package org.raltalix.weixin.model.receive.req;

public class TextReqData  extends ReceiveReqData{

	
	private String Content;

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
