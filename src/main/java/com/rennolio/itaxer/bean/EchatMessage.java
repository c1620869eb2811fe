/*
 * Carries one chat message's text, link, image, hint, tip, action and extra values as plain
 * strings. getUrl and getId are second names for extra and imageUrl, so setting either field
 * changes the results of both of its accessors.
 */
package com.rennolio.itaxer.bean;

public class EchatMessage {

	private String action;
	private String extra;
	private String imageUrl;
	private String hint;
	private String tip;
	private String text;
	private String link;
	
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getHint() {
		return hint;
	}
	public void setHint(String hint) {
		this.hint = hint;
	}
	public String getTip() {
		return tip;
	}
	public void setTip(String tip) {
		this.tip = tip;
	}

	/**
	 * Returns the same field as getUrl.
	 */
	public String getExtra() {
		return extra;
	}

	/**
	 * An answer link's page address, which the parser keeps in extra.
	 */
	public String getUrl() {
		return extra;
	}

	/**
	 * An answer link's id, which the parser keeps in imageUrl.
	 */
	public String getId() {
		return imageUrl;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setExtra(String extra) {
		this.extra = extra;
	}

	
}
