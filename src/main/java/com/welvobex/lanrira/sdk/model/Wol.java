/*
 * Groups a host's MAC and name strings, an int result and a ticket byte array in a serializable
 * bean filled through setters, with no checks.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;

/**
 * 远程开机
 */
public class Wol implements Serializable {

    private static final long serialVersionUID = 1L;

    private String host_mac;
    private String host_name;
    private int result;
    
    private byte[] ticket;
    
    public Wol(){
        
    }
    
    public String getHost_mac() {
        return host_mac;
    }
    public String getHost_name() {
        return host_name;
    }
    public int getResult() {
        return result;
    }
    public byte[] getTicket() {
        // Returns the stored array itself, not a copy, so writing into it changes this object's
        // ticket. Returns null until setTicket is called.
        return ticket;
    }
    
    public void setHost_mac(String host_mac) {
        this.host_mac = host_mac;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setTicket(byte[] ticket) {
        this.ticket = ticket;
    } 
}
