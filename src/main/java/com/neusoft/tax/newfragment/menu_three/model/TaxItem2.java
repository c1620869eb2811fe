package com.neusoft.tax.newfragment.menu_three.model;

public class TaxItem2 {
    private String remark;
    private String code;
    private String name;
    private String type;
    private String amount;
    private String date;
    
    public TaxItem2()
    {
        
    }

    public TaxItem2(String code,String name, String type, String amount, String date,String remark) {
        this.code=code;
        this.name = name;
        this.type = type;
        this.amount = amount;
        this.date = date;
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public String getCode(){
        return code;
    }
    
    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }
}
