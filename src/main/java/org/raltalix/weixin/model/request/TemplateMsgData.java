/*
 * Data holder for a template message body: recipient, template id, link url and keyed entries,
 * each an Item with a value and a color; every getter returns the stored reference.
 */
package org.raltalix.weixin.model.request;

import java.util.Map;

/**
 * 模板消息的body，字段名即微信的key
 */
public class TemplateMsgData {

	private String touser;
	private String template_id;
	private String url;
	/**
	 * <keyword, value and color>
	 */
	private Map<String, Item> data;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, Item> getData() {
		return data;
	}

	public void setData(Map<String, Item> data) {
		this.data = data;
	}

	/**
	 * One entry of data, e.g. the key "keyword1" mapping to an Item with value "10:00"; either
	 * field may stay null, since nothing here checks them.
	 */
	public static class Item {

		private String value;
		private String color;

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}
	}
}
