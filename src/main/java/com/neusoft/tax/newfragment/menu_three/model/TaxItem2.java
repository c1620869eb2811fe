/*
 * Carries six string values for one record, set only by the six-argument constructor and read
 * through getters. There are no setters, so nothing changes after construction, and the
 * no-argument constructor leaves every field null.
 */
package com.neusoft.tax.newfragment.menu_three.model;

public class TaxItem2 {
    private String sbzt;
    private String bbMc;
    private String sbRq;
    private String skhjJe;
    private String sbzbLsh;
    private String lybj;
    
    public TaxItem2()
    {
        
    }

    /**
     * Parameter order differs from field order: sbzt is passed last, after lybj.
     */
    public TaxItem2(String bbMc,String sbRq, String skhjJe, String sbzbLsh, String lybj,String sbzt) {
        this.bbMc=bbMc;
        this.sbRq = sbRq;
        this.skhjJe = skhjJe;
        this.sbzbLsh = sbzbLsh;
        this.lybj = lybj;
        this.sbzt = sbzt;
    }

    public String getSbzt() {
        return sbzt;
    }

    public String getBbMc(){
        return bbMc;
    }
    
    public String getSbRq() {
        return sbRq;
    }

    public String getSkhjJe() {
        return skhjJe;
    }

    public String getSbzbLsh() {
        return sbzbLsh;
    }

    public String getLybj() {
        return lybj;
    }
}
