package com.rennolio.itaxer.bean;

import java.io.Serializable;

/**
 * A favourite article, as the tips screen may be given it.
 */
public class CollectBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String article_id;

	/**
	 * There is no setter, so a CollectBean made with new keeps article_id null.
	 */
	public String getArticle_id() {
		return article_id;
	}
}
