package com.welvobex.lanrira.sdk.model;

/**
 * Mutable holder with no validation. It does not implement Serializable, unlike the other model
 * classes, so it cannot be serialized as a field of those classes.
 */
public class ValueHolder {

    private String label;
    
    private int index;
    
    /**
     * Defaults to 0. Nothing here ties count to index or to label.
     */
    private int count;

    /**
     * get string label
     */
    public String getLabel() {
        return label;
    }

    /**
     * set int index
     * @param index int index
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * set string label
     * @param label string label
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * get int index
     */
    public int getIndex() {
        return index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
