/*
 * Plain holder for six string fields describing one record; values are stored through setters and
 * read back through getters, with no checking or conversion.
 */
package com.neusoft.tax.base.model;

public class DataRecord {
    private String name;
    private String code;
    private String type;
    private String number;
    private String date;
    private String status;

    public String getCode() {
        return this.code;
    }

    public String getDate() {
        return this.date;
    }

    public String getName() {
        return this.name;
    }

    public String getNumber() {
        return this.number;
    }

    public String getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * The parameter is named time but is stored in the date field, so getDate returns whatever was
     * passed here.
     */
    public void setDate(String time) {
        this.date = time;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
