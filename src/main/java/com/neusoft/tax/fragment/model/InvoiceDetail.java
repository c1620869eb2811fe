/*
 * Holds five display strings for one invoice detail entry, each exposed through a getter and a
 * setter.
 */
package com.neusoft.tax.fragment.model;

public class InvoiceDetail {
    /**
     * Every field starts as an empty string, so getters return empty rather than null until a
     * setter stores something else; setters store null as given.
     */
    private String title = "";
    private String content = "";
    private String time = "";
    private String remark = "";
    private String amount = "";

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAmount() {
        return this.amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
