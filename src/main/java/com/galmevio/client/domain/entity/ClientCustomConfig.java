package com.galmevio.client.domain.entity;

import java.io.Serializable;

public class ClientCustomConfig implements Serializable {
    private String config_key;
    private String config_value;

    public String getConfig_key() { return config_key; }
    public void setConfig_key(String config_key) { this.config_key = config_key; }
    public String getConfig_value() { return config_value; }
    public void setConfig_value(String config_value) { this.config_value = config_value; }
}
