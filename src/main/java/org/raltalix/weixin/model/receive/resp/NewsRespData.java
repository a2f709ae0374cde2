/*
 * News reply with MsgType fixed to "news", carrying a list of articles that XStream names item.
 */
package org.raltalix.weixin.model.receive.resp;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("xml")
public class NewsRespData extends ReceiveRespData{
 
	private int ArticleCount;
	private List<Article> Articles;
	
	public NewsRespData(List<Article> articles){
		super("news");
		this.Articles = articles;
		// The count is taken once, here. setArticles does not update it, and a null list throws
		// NullPointerException at this call.
		ArticleCount = articles.size();
	}
	
	public int getArticleCount() {
		return ArticleCount;
	}

	public void setArticleCount(int articleCount) {
		ArticleCount = articleCount;
	}

	public List<Article> getArticles() {
		return Articles;
	}

	public void setArticles(List<Article> articles) {
		Articles = articles;
	}

	@XStreamAlias("item")
	public static class Article{
	
		private String Title;
		private String Description;
		private String PicUrl;
		private String Url;
		
		public Article(String title, String description, String picUrl, String url){
		
			this.Title = title;
			this.Description = description;
			this.PicUrl = picUrl;
			this.Url = url;
		}

		public String getTitle() {
			return Title;
		}

		public void setTitle(String title) {
			Title = title;
		}

		public String getDescription() {
			// The Description, PicUrl and Url getters return an empty string in place of null;
			// Title has no such default.
			if(Description == null){
				return "";
			}else{
				return Description;
			}
		}

		public void setDescription(String description) {
			Description = description;
		}

		public String getPicUrl() {
			if(PicUrl == null){
				return "";
			}else{
				return PicUrl;
			}
		}
		
		public void setPicUrl(String picUrl) {
			PicUrl = picUrl;
		}

		public String getUrl() {
			if(Url == null){
				return "";
			}else{
				return Url;
			}
		}

		public void setUrl(String url) {
			Url = url;
		}
	}
	
}
