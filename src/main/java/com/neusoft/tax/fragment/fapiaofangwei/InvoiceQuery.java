package com.neusoft.tax.fragment.fapiaofangwei;

/**
 * An e-invoice kept on the phone (table dkfp): code holds its date, number its QR text.
 */
public class InvoiceQuery {
    private String code;
    private String number;

    public String getCode() {
        return code;
    }

    public String getNumber() {
        return number;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
