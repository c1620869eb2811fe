package com.rennolio.itaxer.bean;

/**
 * An article category (or a feedback category) of a 税信号 account.
 */
public class TaxchatArticleCategoryBean {

	private String id;
	private String title;
	/**
	 * count is set only by the three-argument constructor, and it has no getter or setter.
	 */
	private int count;

	public TaxchatArticleCategoryBean() {
	}

	public TaxchatArticleCategoryBean(String id, String title, int count) {
		this.id = id;
		this.title = title;
		this.count = count;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
