/*
 * Holds a list of NotifyItem entries, returned as-is by its getter.
 */
package com.neusoft.tax.newfragment.menu_five.model;

import java.util.ArrayList;

public class MenuFiveItems {
    private ArrayList<NotifyItem> items;

    public ArrayList<NotifyItem> getItems() {
        return items;
    }
}
