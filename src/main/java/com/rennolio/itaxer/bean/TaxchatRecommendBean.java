/*
 * Plain holder for one recommended topic, filled through setters and read back unchanged.
 */
package com.rennolio.itaxer.bean;

import java.util.List;

/**
 * A recommended topic: its picture, title, summary, time (epoch seconds) and the articles it links.
 */
public class TaxchatRecommendBean {

	private String id;
	private String img;
	private String title;
	private String content;
	/**
	 * As int seconds, the largest time it can hold is 2147483647.
	 */
	private int times;
	/**
	 * setList stores the given list itself, not a copy, and the field is null until set.
	 */
	private List<TaxchatArticleBean> list;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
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

	public int getTimes() {
		return times;
	}

	public void setTimes(int times) {
		this.times = times;
	}

	public List<TaxchatArticleBean> getList() {
		return list;
	}

	public void setList(List<TaxchatArticleBean> list) {
		this.list = list;
	}
}
