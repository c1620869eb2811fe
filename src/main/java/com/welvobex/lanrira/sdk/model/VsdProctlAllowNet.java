/*
 * Holds an address string, a port string and two int type codes in a serializable bean filled
 * through setters, with no checks. Unset strings read null and unset ints read 0.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

public class VsdProctlAllowNet implements Serializable {

    private static final long serialVersionUID = 1L;

    private String proctl_ip;
    private int proctl_net_type;
    /**
     * The port is kept as a String and is neither parsed nor range-checked, so any text, including
     * an empty string, is stored as given.
     */
    private String proctl_port;

    private int proctl_type;
    
    public VsdProctlAllowNet(){
        
    }

    // 一、getter方法
    public String getProctl_ip() {
        return proctl_ip;
    }

    public int getProctl_net_type() {
        return proctl_net_type;
    }
    public String getProctl_port() {
        return proctl_port;
    }
    public int getProctl_type() {
        return proctl_type;
    }

    // 二、setter方法

    public void setProctl_ip(String proctl_ip) {
        this.proctl_ip = proctl_ip;
    }
    public void setProctl_net_type(int proctl_net_type) {
        this.proctl_net_type = proctl_net_type;
    }

    public void setProctl_port(String proctl_port) {
        this.proctl_port = proctl_port;
    }

    public void setProctl_type(int proctl_type) {
        this.proctl_type = proctl_type;
    }
}
