/*
 * Models a tree of named parameters parsed from JSON with Gson: each node has a key, a float
 * value, child nodes in dict and a separate recommendParam list. The static finders walk a list of
 * top-level nodes and match keys with equals. They return a new list of the matched nodes'
 * children, holding the same objects rather than copies. Every match adds its children, so
 * duplicate keys concatenate, and no match gives an empty list.
 */
package com.alretra.drone.h517A.view.setting.cloud.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CloudParameterBean {
    private List<CloudParameterBean> dict = new ArrayList<>();
    private String key;
    private float real;
    private List<CloudParameterBean> recommendParam = new ArrayList<>();

    /**
     * Matching nodes contribute their recommendParam entries rather than dict; a node with a null
     * key makes equals throw.
     */
    public static List<CloudParameterBean> getFindRecommendParameter(List<CloudParameterBean> cloudParameterBeans, String key) {
        List<CloudParameterBean> cacheFindParameter = new ArrayList<>();
        for (CloudParameterBean cloudParameterBean : cloudParameterBeans) {
            if (cloudParameterBean.getKey().equals(key)) {
                cacheFindParameter.addAll(cloudParameterBean.getRecommendParam());
            }
        }
        return cacheFindParameter;
    }

    public static List<CloudParameterBean> getFindCloudParameter(List<CloudParameterBean> cloudParameterBeans, String key, String secondKey) {
        List<CloudParameterBean> cacheFindParameter = new ArrayList<>();
        for (CloudParameterBean cloudParameterBean : cloudParameterBeans) {
            if (cloudParameterBean.getKey().equals(key)) {
                for (CloudParameterBean bean : cloudParameterBean.getDict()) {
                    if (bean.getKey().equals(secondKey)) {
                        cacheFindParameter.addAll(bean.getDict());
                    }
                }
            }
        }
        return cacheFindParameter;
    }

    public static List<CloudParameterBean> getFindCloudParameter(List<CloudParameterBean> cloudParameterBeans, String key) {
        List<CloudParameterBean> cacheFindParameter = new ArrayList<>();
        for (CloudParameterBean cloudParameterBean : cloudParameterBeans) {
            if (cloudParameterBean.getKey().equals(key)) {
                cacheFindParameter.addAll(cloudParameterBean.getDict());
            }
        }
        return cacheFindParameter;
    }

    /**
     * Builds a fresh Gson per call; fields missing from the JSON keep their initial empty lists.
     */
    public static CloudParameterBean getCloudParameterBean(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, CloudParameterBean.class);
    }

    public List<CloudParameterBean> getDict() {
        return this.dict;
    }
    public String getKey() {
        return this.key;
    }
    public float getReal() {
        return this.real;
    }
    public List<CloudParameterBean> getRecommendParam() {
        return this.recommendParam;
    }
    public void setDict(List<CloudParameterBean> list) {
        this.dict = list;
    }
    public void setKey(String str) {
        this.key = str;
    }
    public void setReal(float f) {
        this.real = f;
    }
    public void setRecommendParam(List<CloudParameterBean> list) {
        this.recommendParam = list;
    }
}
