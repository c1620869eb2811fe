package com.rennolio.itaxer.ui;

import android.graphics.drawable.Drawable;

/**
 * Holds one popup menu entry. The title and icon may be null.
 */
public class PopupMenuItem {

    private String title; //菜单标题
    private Drawable icon; //菜单图标
    /**
     * -1 is the id produced by the no-argument constructor.
     */
    private int id = -1; //菜单ID，这是处理事件时进行判定的依据
    private boolean checked;
    
    public PopupMenuItem() {
        this(-1, null, null);
    }
    
    public PopupMenuItem(int id, String title) {
    	this(id, title, null);
    }
    
    public PopupMenuItem(int id, String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
        this.id = id;
    }
    
    /**
     * 获取菜单标题
     * @return String 返回菜单的标题
     */
    public String getTitle() {
        return title;
    }
    
    /**
     * 获取菜单图标
     * @return drawable 返回菜单的图标
     */
    public Drawable getIcon() {
        return icon;
    }
    
    /**
     * 获取菜单ID
     * @return int 返回菜单ID
     */
    public int getId() {
    	return id;
    }
    
    /**
     * 判定菜单项是否被选中
     * @return boolean 返回菜单是否被选中
     */
    public boolean isChecked() {
    	return checked;
    }
}
