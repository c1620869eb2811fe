/*
 * A shareable entry holding its selection flag and two text variants.
 */
package com.rennolio.itaxer.share;

class ShareItem {
    private ShareItem() {
    }

    public boolean selected;
    public String text, weiboText;
}
