/*
 * Groups two ApplyRecord lists and one TaxItem2 list. Each setter stores the caller's list itself,
 * so later changes to that list show through the getters.
 */
package com.neusoft.tax.newfragment.menu_three.model;

import java.util.ArrayList;

public class ThreeMenuData {
    private ArrayList<ApplyRecord> entries;
    private ArrayList<ApplyRecord> subItems;
    /**
     * groups starts empty, so getGroups returns a list even before any setter runs, while entries
     * and subItems stay null until set.
     */
    private ArrayList<TaxItem2> groups = new ArrayList<TaxItem2>();

    public ThreeMenuData() {
        groups = new ArrayList<TaxItem2>();
    }

    public ArrayList<ApplyRecord> getEntries() {
        return entries;
    }
    public void setEntries(ArrayList<ApplyRecord> list) {
        this.entries = list;
    }
    public ArrayList<ApplyRecord> getSubItems()
    {
        return subItems;
    }

    public void setSubItems(ArrayList<ApplyRecord> subItems)
    {
        this.subItems =subItems;
    }
    public ArrayList<TaxItem2> getGroups() {
        return groups;
    }
    public void setGroups(ArrayList<TaxItem2> list) {
        this.groups = list;
    }
}
