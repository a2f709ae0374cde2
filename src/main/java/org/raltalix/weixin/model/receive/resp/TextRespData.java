/*
 * Text reply: MsgType is fixed to "text" and the given content is the body; the handler fills in
 * the remaining fields.
 */
package org.raltalix.weixin.model.receive.resp;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("xml")
public class TextRespData extends ReceiveRespData{
 
	private String Content;
	public TextRespData(String content){
		super("text");
		this.Content = content;
	}
	
	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
