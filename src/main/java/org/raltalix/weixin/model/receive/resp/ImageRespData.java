/*
 * Image reply: MsgType is fixed to "image" and an Image object holding the media id is nested
 * inside. Like the other replies it uses the XStream root alias xml.
 */
package org.raltalix.weixin.model.receive.resp;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("xml")
public class ImageRespData extends ReceiveRespData{
 
	private Image Image;
	
	public ImageRespData(Image image){
		super("image");
		this.Image = image;
		 
	}
 
	public Image getImage() {
		return Image;
	}

	public void setImage(Image image) {
		Image = image;
	}

	public static class Image{
		 
		private String MediaId;
		
		public Image(String mediaId){
 
			this.MediaId = mediaId;
		}

		public String getMediaId() {
			return MediaId;
		}

		public void setMediaId(String mediaId) {
			MediaId = mediaId;
		}
	}
}
