/*
 * Holds a name string and an int type in a serializable bean filled through setters, with no
 * checks. Unset fields read as null and 0.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class VsdProctlAllow implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proctl_name;
    private int proctl_type;
    
    public VsdProctlAllow(){
        
    }
    
    // 一、getter方法
    public String getProctl_name() {
        return proctl_name;
    }
    public int getProctl_type() {
        return proctl_type;
    }

    // 二、setter方法
    public void setProctl_name(String proctl_name) {
        this.proctl_name = proctl_name;
    }

    public void setProctl_type(int proctl_type) {
        this.proctl_type = proctl_type;
    }
}
