/*
 * Pairs decoded text with the offset where the next field starts. Until they are set, these stay
 * null and 0.
 */
package com.welvobex.lanrira.sdk.tool;

public class DecodedString {
	private String text = null;
	private int nextOffset = 0;
	
	public DecodedString() {
		
	}
	
	public String getText() {
		return text;
	}
	public void setNextOffset(int nextOffset) {
		this.nextOffset = nextOffset;
	}
	public void setText(String text) {
		this.text = text;
	}
	public int getNextOffset() {
		return nextOffset;
	}
}
