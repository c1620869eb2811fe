/*
 * Plain holder for one article: setters store each value as given and getters return it unchanged,
 * with no checks, so any text field may be null until set.
 */
package com.rennolio.itaxer.bean;

/**
 * An article of a 税信号 account.
 */
public class TaxchatArticleBean {

	private String articleId;
	private String title;
	private String content;
	/**
	 * A long with no unit fixed here; it stays 0 until setCtime is called.
	 */
	private long ctime;
	/**
	 * Kept as text, as HelperBean's count is, so it is shown as given rather than counted on.
	 */
	private String praiseCount;
	private String url;
	private String categoryName;
	private String imageUrl;

	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getCtime() {
		return ctime;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
