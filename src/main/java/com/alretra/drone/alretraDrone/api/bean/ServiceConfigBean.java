/*
 * Parses a reply carrying a status string and a ConfigData object with fastjson. The config is
 * copied only when status equals "ok", so any other status, including a missing one, leaves config
 * null.
 */
package com.alretra.drone.alretraDrone.api.bean;

import com.alibaba.fastjson.JSON;

public class ServiceConfigBean {
    String status;
    ConfigData config;

    public ServiceConfigBean() {

    }

    public ServiceConfigBean(String response) {
        ServiceConfigBean bean = JSON.parseObject(response, ServiceConfigBean.class);
        status = bean.getStatus();
        // With the constant first, a null status simply fails the test instead of throwing.
        if ("ok".equals(status)) {
            config = bean.getConfig();
        }
    }

    public ConfigData getConfig() {
        return config;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "ServiceConfigBean{" +
                "status='" + status + '\'' +
                ", config=" + config +
                '}';
    }

    public void setConfig(ConfigData config) {
        this.config = config;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
