/*
 * Reads the update manifest JSON stored in preferences under FIRMWARE_VERSIONS and exposes one
 * product's section of it. The constructor caches the string and copies version, update notes,
 * total size, force flag and version limits from firmware.<productName>. getFirmware then builds a
 * FirmwareBean for a named component from firmware.<productName>.firmware.<keyName>. Every lookup
 * reparses the whole cached string and falls back to "", 0 or null when a level or key is missing.
 */
package com.alretra.drone.h517A.firmwareUpdate.bean;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briverel.hubsanlib.commonutils.LogX;
import com.alretra.drone.utils.preference.PreferencesUtils;

public class ProductUpdateBean {

    String version;

    String productName;

    String minforcever;

    //不能升级的版本号
    String forceverVersions="";



    //操作强制升级
    int force;

    //文件总大小
    long total_size;

    String en_update_info;

    String cn_update_info;

    Context context;

    /**
     * Raw manifest text, read once in the constructor. The getters below parse it again on each
     * call.
     */
    String jsonStr;


    FirmwareBean firmware;



    @Override
    public String toString() {
        return "ProductUpdateBean{" +
                ", version='" + version + '\'' +
                ", en_update_info='" + en_update_info + '\'' +
                ", cn_update_info='" + cn_update_info + '\'' +
                ", total_size=" + total_size +
                ", force=" + force +
                '}';
    }

    public ProductUpdateBean() {
    }

    public ProductUpdateBean(Context context, String productName) {
        this.context  = context;
        this.productName = productName;
        // An absent preference yields "", which each lookup method treats as no data.
        this.jsonStr = PreferencesUtils.getInstance().getString("FIRMWARE_VERSIONS","");
        LogX.e(jsonStr);
        // Fields are assigned in order. If one read throws, for example getLong on a non-numeric
        // total_size, force, minforcever and forceverVersions keep their defaults (0, null and
        // "").
        try {
            this.version =getString("version");
            this.en_update_info = getString("en_update_info");
            this.cn_update_info = getString("cn_update_info");
            this.total_size = getLong("total_size");
            this.force = getInt("force");
            this.minforcever=getString("minforcever");
            this.forceverVersions=getString("forbidver");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }




    /**
     * Walks firmware, then productName, then key. Example: with
     * {"firmware":{"P":{"version":"1.2"}}} and productName "P", getString("version") returns
     * "1.2". The result is "" when the text is empty, any level is missing, the key is absent or
     * its value is null.
     */
    public String getString(String key){
        String result = "";
        if (!"".equals(jsonStr)){
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            if (jsonObject!=null){
                JSONObject firmware = jsonObject.getJSONObject("firmware");
                if (firmware!=null){
                    JSONObject product_H517F = firmware.getJSONObject(this.productName);
                    if (product_H517F!=null){
                        if (product_H517F.containsKey(key)){
                            String value = product_H517F.getString(key);
                            if (value!=null){
                                result =value;
                            }
                        }

                    }
                }
            }
        }
        return result;
    }

    /**
     * Follows the same path as getString and returns 0 when any level or the key is missing.
     */
    public long getLong(String key){
        long result = 0;
        if (!"".equals(jsonStr)){
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            if (jsonObject!=null){
                JSONObject firmware = jsonObject.getJSONObject("firmware");
                if (firmware!=null){
                    JSONObject product_H517F = firmware.getJSONObject(this.productName);
                    if (product_H517F!=null){
                        if (product_H517F.containsKey(key)){
                            result = product_H517F.getLong(key);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * getIntValue gives a primitive, so a present key with a null value also yields 0.
     */
    public int getInt(String key){
        int result = 0;
        if (!"".equals(jsonStr)){
            JSONObject jsonObject = JSONObject.parseObject(jsonStr);
            if (jsonObject!=null){
                JSONObject firmware = jsonObject.getJSONObject("firmware");
                if (firmware!=null){
                    JSONObject product_H517F = firmware.getJSONObject(this.productName);
                    if (product_H517F!=null){
                        if (product_H517F.containsKey(key)){
                            result = product_H517F.getIntValue(key);
                        }
                    }

                }
            }
        }
        return result;
    }

    //获取固件版本
    public FirmwareBean getFirmwareVersion(String keyName){
        FirmwareBean firmwareBean=null;
        try {
            if (!"".equals(jsonStr)){
                JSONObject jsonObject = JSONObject.parseObject(jsonStr);
                if (jsonObject!=null){
                    JSONObject firmware = jsonObject.getJSONObject("firmware");
                    if (firmware!=null){
                        JSONObject product_H517F = firmware.getJSONObject(this.productName);
                        if (product_H517F!=null){
                            JSONObject firmwareObj = product_H517F.getJSONObject("firmware");
                            if (firmwareObj!=null){
                                JSONObject fireJsManager = firmwareObj.getJSONObject(keyName);
                                if (fireJsManager!=null){
                                    firmwareBean=JSON.parseObject(fireJsManager.toString(),FirmwareBean.class);
                                    firmwareBean.setFirmwarepath(productName+version+"/"+keyName+"/"+firmwareBean.getVersion());
                                    firmwareBean.setSoftwareName(keyName);
                                }

                            }


                        }

                    }
                }
            }
            // Logs on every call, including when no component was found.
            LogX.e("SamonLog## productName: "+productName+" jsonStr :"+jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
            LogX.e("SamonLog## getFirmwareVersion Exception");
        }

        return firmwareBean;
    }

    /**
     * Delegates directly to getFirmwareVersion, so the same null rules apply.
     */
    public FirmwareBean getFirmware(String firmName){
        FirmwareBean productBean= getFirmwareVersion(firmName);

        return productBean;
    }

    public String getCn_update_info() {
        return cn_update_info;
    }

    public String getEn_update_info() {
        return en_update_info;
    }

    public int getForce() {
        return force;
    }

    public String getForceverVersions() {
        return forceverVersions;
    }

    public String getMinforcever() {
        return minforcever;
    }

    public String getProductName() {
        return productName;
    }

    public long getTotal_size() {
        return total_size;
    }

    public String getVersion() {
        return version;
    }

    public void setCn_update_info(String cn_update_info) {
        this.cn_update_info = cn_update_info;
    }

    public void setEn_update_info(String en_update_info) {
        this.en_update_info = en_update_info;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setForceverVersions(String forceverVersions) {
        this.forceverVersions = forceverVersions;
    }

    public void setMinforcever(String minforcever) {
        this.minforcever = minforcever;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTotal_size(long total_size) {
        this.total_size = total_size;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
