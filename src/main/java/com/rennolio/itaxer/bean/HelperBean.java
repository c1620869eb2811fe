package com.rennolio.itaxer.bean;

import java.io.Serializable;

/**
 * A page to read: an article (its id, title, address, the account that published it and its praise count) or one of
 * its tips (title and address).
 */
public class HelperBean implements Serializable {
	/**
	 * Sent whole as an Intent extra from the reader to the tips screen, so the class and all its
	 * fields must stay serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String article_id;
	private String articleTitle;
	private String title;
	private String url;
	private String tax_name;
	/**
	 * This is text and may be null. When it is null, the reader shows "赞" with no number.
	 */
	private String praiseCount;

	public String getArticle_id() {
		return article_id;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public String getArticleTitle() {
		return articleTitle;
	}

	public void setArticleTitle(String articleTitle) {
		this.articleTitle = articleTitle;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTax_name() {
		return tax_name;
	}

	public void setTax_name(String tax_name) {
		this.tax_name = tax_name;
	}

	public String getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(String praiseCount) {
		this.praiseCount = praiseCount;
	}
}
