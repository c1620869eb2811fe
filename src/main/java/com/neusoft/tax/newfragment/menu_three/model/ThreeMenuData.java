package com.neusoft.tax.newfragment.menu_three.model;

import java.util.ArrayList;

public class ThreeMenuData {
    private ArrayList<ApplyRecord> groups;
    private ArrayList<ApplyRecord> subItems;
    private ArrayList<TaxItem2> entries = new ArrayList<TaxItem2>();

    public ThreeMenuData() {
        entries = new ArrayList<TaxItem2>();
    }

    public ArrayList<ApplyRecord> getEntries() {
        return groups;
    }
    public void setEntries(ArrayList<ApplyRecord> list) {
        this.groups = list;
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
        return entries;
    }
    public void setGroups(ArrayList<TaxItem2> list) {
        this.entries = list;
    }
}
