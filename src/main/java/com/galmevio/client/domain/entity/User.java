package com.galmevio.client.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in ring user as the ring server returns it; stored as JSON under "user".
 */
public class User implements Serializable {
    private String id;
    private String mobile;
    private int operator_type;
    private boolean vip_user;
    private boolean web_vip_user;
    private boolean mobile_vrbt_vip_user;
    private boolean channel_configed_product;
    private boolean need_verify_code;
    private boolean support_sub;
    private boolean show_confirm;
    private List<String> collected_id_list;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public int getOperator_type() { return operator_type; }
    public void setOperator_type(int operator_type) { this.operator_type = operator_type; }
    public boolean isVip_user() { return vip_user; }
    public void setVip_user(boolean vip_user) { this.vip_user = vip_user; }
    public boolean isWeb_vip_user() { return web_vip_user; }
    public void setWeb_vip_user(boolean web_vip_user) { this.web_vip_user = web_vip_user; }
    public boolean isMobile_vrbt_vip_user() { return mobile_vrbt_vip_user; }
    public void setMobile_vrbt_vip_user(boolean mobile_vrbt_vip_user) { this.mobile_vrbt_vip_user = mobile_vrbt_vip_user; }
    public boolean isChannel_configed_product() { return channel_configed_product; }
    public void setChannel_configed_product(boolean channel_configed_product) { this.channel_configed_product = channel_configed_product; }
    public boolean isNeed_verify_code() { return need_verify_code; }
    public void setNeed_verify_code(boolean need_verify_code) { this.need_verify_code = need_verify_code; }
    public boolean isSupport_sub() { return support_sub; }
    public void setSupport_sub(boolean support_sub) { this.support_sub = support_sub; }
    public boolean isShow_confirm() { return show_confirm; }
    public void setShow_confirm(boolean show_confirm) { this.show_confirm = show_confirm; }
    public List<String> getCollected_id_list() { return collected_id_list; }
    public void setCollected_id_list(List<String> collected_id_list) { this.collected_id_list = collected_id_list; }
}
