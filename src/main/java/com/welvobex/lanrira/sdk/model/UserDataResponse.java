/*
 * Carries one response's user, policy and list data as a mutable, serializable bean. Every field
 * starts at Java's default (0 or null), is filled through its setter and is read back through its
 * getter, with no checks or conversions in between. Each count or length field sits beside a list
 * or string, but the two are set by separate calls, so nothing here keeps them equal. Code that
 * loops by a count rather than by list size relies on whoever filled the object to have set both.
 */
package com.welvobex.lanrira.sdk.model;

import java.io.Serializable;
import java.util.List;

public class UserDataResponse implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes. Without it,
     * the JVM derives an ID from the class's shape, and an edit to its members could make older
     * streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private int auth_svr_id;
    private int block_internet;
    private String block_internet_iprules;
    private int client_autologin_flag;
    private int dev_time;

    private int ha_count;

    /**
     * Holds whatever list reference the setter was given, and is null until then. Serializing a
     * filled instance needs both the list implementation and each element to be serializable, or
     * writeObject throws NotSerializableException.
     */
    private List<Ha> ha_list;
    
    private int hbd_flag;
    private String host_security;
    /**
     * Set independently of host_security, so it is not derived from that string. For example, a
     * five-character host_security leaves this at 0 unless setHost_security_length is also called.
     */
    private int host_security_length;
    private int iphost_count;
    private List<IpHost> iphost_list;
    private String machine_id;
    private int pia_mode;
    /**
     * This field is camel-case, while its accessors are getRdpG_list and setRdpG_list. Tools that
     * find properties by getter name therefore see a property called rdpG_list, not rdpGList.
     */
    private List<RdpGList> rdpGList;
    /**
     * Kept apart from rdpGList: setting the list leaves this at its previous value, 0 if never
     * set.
     */
    private int rdpgroupListLenght;
    private int result;
    private int service_ext_count;
    private int service_ext_len;
    private List<ServiceExt> service_ext_list;
    private int sso_rule_count;
    private List<SsoRule> sso_rule_list;
    private int svc_count;
    private List<Svc> svc_list;
    private int ukey_count;
    private List<UKey> ukey_list;
    private String user_cert_cn;
    private int user_cred_type;
    private String user_domain;
    private int user_id;
    private String user_name;
    /**
     * Not marked transient, so it is written out with the other fields whenever the object is
     * serialized.
     */
    private String user_password;
    private int user_timeout;
    private int vpn_cpu;
    private int vsd_action;
    private int vsd_action_net;
    private int vsd_cdrom;
    private int vsd_disk;
    private int vsd_net_allow_count_net;
    private int vsd_parallel;
    private int vsd_proctl_allow_count;
    /**
     * Neither this list nor the one below updates vsd_proctl_allow_count or
     * vsd_net_allow_count_net; those ints change only through their own setters.
     */
    private List<VsdProctlAllow> vsd_proctl_allow_list;
    private List<VsdProctlAllowNet> vsd_proctl_allow_list_net;
    private int vsd_serial;
    private int vsd_type;
    private int vsd_udisk;
    private int vsd_watermark;
    /**
     * A plain String, separate from the Wol model class; nothing in this class converts between
     * the two.
     */
    private String wol;
    
    /**
     * Leaves every field at its default so the object can be created empty and filled by setters.
     * Mappers that instantiate classes reflectively before calling setters depend on this public
     * no-argument constructor.
     */
    public UserDataResponse(){
        
    }

    public int getAuth_svr_id() {
        return auth_svr_id;
    }

    public int getBlock_internet() {
        return block_internet;
    }

    public String getBlock_internet_iprules() {
        return block_internet_iprules;
    }

    public int getClient_autologin_flag() {
        return client_autologin_flag;
    }

    public int getDev_time() {
        return dev_time;
    }

    public int getHa_count() {
        return ha_count;
    }

    public List<Ha> getHa_list() {
        // Returns the stored reference, not a copy, so changes the caller makes to the returned
        // list show up in this object. Returns null if no list was ever set.
        return ha_list;
    }

    public int getHbd_flag() {
        return hbd_flag;
    }

    public String getHost_security() {
        return host_security;
    }

    public int getHost_security_length() {
        return host_security_length;
    }

    public int getIphost_count() {
        return iphost_count;
    }

    public List<IpHost> getIphost_list() {
        return iphost_list;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public int getPia_mode() {
        return pia_mode;
    }

    public List<RdpGList> getRdpG_list() {
        // Reads the camel-case field rdpGList despite the underscored method name.
        return rdpGList;
    }

    public int getRdpgroupListLenght() {
        // Returns only the last value passed to setRdpgroupListLenght and never inspects rdpGList.
        // A list of three groups with this never set still reads 0.
        return rdpgroupListLenght;
    }

    public int getResult() {
        return result;
    }

    public int getService_ext_count() {
        return service_ext_count;
    }

    public int getService_ext_len() {
        return service_ext_len;
    }

    public List<ServiceExt> getService_ext_list() {
        return service_ext_list;
    }

    public int getSso_rule_count() {
        return sso_rule_count;
    }

    public List<SsoRule> getSso_rule_list() {
        return sso_rule_list;
    }

    public int getSvc_count() {
        return svc_count;
    }

    public List<Svc> getSvc_list() {
        return svc_list;
    }

    public int getUkey_count() {
        return ukey_count;
    }

    public List<UKey> getUkey_list() {
        return ukey_list;
    }

    public String getUser_cert_cn() {
        return user_cert_cn;
    }

    public int getUser_cred_type() {
        return user_cred_type;
    }

    public String getUser_domain() {
        return user_domain;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_password() {
        // Returns the String exactly as stored, with no masking or transformation.
        return user_password;
    }

    public int getUser_timeout() {
        return user_timeout;
    }

    public int getVpn_cpu() {
        return vpn_cpu;
    }

    public int getVsd_action() {
        return vsd_action;
    }

    public int getVsd_action_net() {
        return vsd_action_net;
    }

    public int getVsd_cdrom() {
        return vsd_cdrom;
    }

    public int getVsd_disk() {
        return vsd_disk;
    }

    public int getVsd_net_allow_count_net() {
        return vsd_net_allow_count_net;
    }

    public int getVsd_parallel() {
        return vsd_parallel;
    }

    public int getVsd_proctl_allow_count() {
        return vsd_proctl_allow_count;
    }

    public List<VsdProctlAllow> getVsd_proctl_allow_list() {
        return vsd_proctl_allow_list;
    }

    public List<VsdProctlAllowNet> getVsd_proctl_allow_list_net() {
        return vsd_proctl_allow_list_net;
    }

    public int getVsd_serial() {
        return vsd_serial;
    }

    public int getVsd_type() {
        return vsd_type;
    }

    public int getVsd_udisk() {
        return vsd_udisk;
    }

    public int getVsd_watermark() {
        return vsd_watermark;
    }

    public String getWol() {
        return wol;
    }

    // 二、 setter方法
    public void setAuth_svr_id(int auth_svr_id) {
        // Like every setter below, this stores the value as given with no range or null check, so
        // negative ints and null strings are kept unchanged.
        this.auth_svr_id = auth_svr_id;
    }

    public void setBlock_internet(int block_internet) {
        this.block_internet = block_internet;
    }

    public void setBlock_internet_iprules(String block_internet_iprules) {
        this.block_internet_iprules = block_internet_iprules;
    }

    public void setClient_autologin_flag(int client_autologin_flag) {
        this.client_autologin_flag = client_autologin_flag;
    }

    public void setDev_time(int dev_time) {
        this.dev_time = dev_time;
    }

    public void setHa_count(int ha_count) {
        this.ha_count = ha_count;
    }

    public void setHa_list(List<Ha> ha_list) {
        // Stores the caller's list itself, so later changes the caller makes to that list also
        // change what getHa_list returns. Passing null puts the field back to its initial state.
        this.ha_list = ha_list;
    }

    public void setHbd_flag(int hbd_flag) {
        this.hbd_flag = hbd_flag;
    }

    public void setHost_security(String host_security) {
        this.host_security = host_security;
    }

    public void setHost_security_length(int host_security_length) {
        // Stored as given, even when it differs from the actual length of host_security.
        this.host_security_length = host_security_length;
    }

    public void setIphost_count(int iphost_count) {
        this.iphost_count = iphost_count;
    }

    public void setIphost_list(List<IpHost> iphost_list) {
        // Keeps the caller's list reference; iphost_count is not updated and must be set
        // separately if readers use it.
        this.iphost_list = iphost_list;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public void setPia_mode(int pia_mode) {
        this.pia_mode = pia_mode;
    }

    public void setRdpG_list(List<RdpGList> rdpGList) {
        // Writes the camel-case field rdpGList, so the setter name and field name differ.
        this.rdpGList = rdpGList;
    }

    public void setRdpgroupListLenght(int rdpgroupListLenght) {
        // Does not touch rdpGList; code that fills the list must set this value itself.
        this.rdpgroupListLenght = rdpgroupListLenght;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setService_ext_count(int service_ext_count) {
        this.service_ext_count = service_ext_count;
    }

    public void setService_ext_len(int service_ext_len) {
        this.service_ext_len = service_ext_len;
    }

    public void setService_ext_list(List<ServiceExt> service_ext_list) {
        // Stores the list reference only; service_ext_count and service_ext_len stay as they were.
        this.service_ext_list = service_ext_list;
    }

    public void setSso_rule_count(int sso_rule_count) {
        this.sso_rule_count = sso_rule_count;
    }

    public void setSso_rule_list(List<SsoRule> sso_rule_list) {
        // Stores the list reference; sso_rule_count keeps its previous value until
        // setSso_rule_count is called.
        this.sso_rule_list = sso_rule_list;
    }

    public void setSvc_count(int svc_count) {
        this.svc_count = svc_count;
    }

    public void setSvc_list(List<Svc> svc_list) {
        // Stores the list reference without changing svc_count.
        this.svc_list = svc_list;
    }

    public void setUkey_count(int ukey_count) {
        this.ukey_count = ukey_count;
    }

    public void setUkey_list(List<UKey> ukey_list) {
        // Stores the list reference without changing ukey_count.
        this.ukey_list = ukey_list;
    }

    public void setUser_cert_cn(String user_cert_cn) {
        this.user_cert_cn = user_cert_cn;
    }

    public void setUser_cred_type(int user_cred_type) {
        this.user_cred_type = user_cred_type;
    }

    public void setUser_domain(String user_domain) {
        this.user_domain = user_domain;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_password(String user_password) {
        // Stored without copying, and returned unchanged by getUser_password.
        this.user_password = user_password;
    }

    public void setUser_timeout(int user_timeout) {
        this.user_timeout = user_timeout;
    }

    public void setVpn_cpu(int vpn_cpu) {
        this.vpn_cpu = vpn_cpu;
    }

    public void setVsd_action(int vsd_action) {
        this.vsd_action = vsd_action;
    }

    public void setVsd_action_net(int vsd_action_net) {
        this.vsd_action_net = vsd_action_net;
    }

    public void setVsd_cdrom(int vsd_cdrom) {
        this.vsd_cdrom = vsd_cdrom;
    }

    public void setVsd_disk(int vsd_disk) {
        this.vsd_disk = vsd_disk;
    }

    public void setVsd_net_allow_count_net(int vsd_net_allow_count_net) {
        this.vsd_net_allow_count_net = vsd_net_allow_count_net;
    }

    public void setVsd_parallel(int vsd_parallel) {
        this.vsd_parallel = vsd_parallel;
    }

    public void setVsd_proctl_allow_count(int vsd_proctl_allow_count) {
        this.vsd_proctl_allow_count = vsd_proctl_allow_count;
    }

    public void setVsd_proctl_allow_list(List<VsdProctlAllow> vsd_proctl_allow_list) {
        // Keeps the caller's list; vsd_proctl_allow_count is left unchanged.
        this.vsd_proctl_allow_list = vsd_proctl_allow_list;
    }

    public void setVsd_proctl_allow_list_net(List<VsdProctlAllowNet> vsd_proctl_allow_list_net) {
        // Keeps the caller's list; vsd_net_allow_count_net is left unchanged.
        this.vsd_proctl_allow_list_net = vsd_proctl_allow_list_net;
    }

    public void setVsd_serial(int vsd_serial) {
        this.vsd_serial = vsd_serial;
    }

    public void setVsd_type(int vsd_type) {
        this.vsd_type = vsd_type;
    }

    public void setVsd_udisk(int vsd_udisk) {
        this.vsd_udisk = vsd_udisk;
    }

    public void setVsd_watermark(int vsd_watermark) {
        this.vsd_watermark = vsd_watermark;
    }

    public void setWol(String wol) {
        this.wol = wol;
    }
    
}
