package com.neusoft.tax.fragment.fapiaofangwei;

/**
 * There is no constructor argument or setter here, so both fields stay null unless set elsewhere.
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

}
