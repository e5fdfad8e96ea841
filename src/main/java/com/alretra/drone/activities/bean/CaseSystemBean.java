/*
 * Keeps the values entered for a new case in plain fields with getters and setters, and passes the
 * AlretraDrone it is built with straight to the superclass constructor. Nothing here checks,
 * converts or submits the values.
 */
package com.alretra.drone.activities.bean;

import com.bridalor.drone.AlretraDrone;
import com.bridalor.drone.AlretraDroneVariable;

import java.util.ArrayList;
import java.util.List;

/**
 * Form state for a new case, attached to a drone through AlretraDroneVariable. It is not
 * Gson-mapped, so its field names are free to differ from the server keys.
 */
public class CaseSystemBean extends AlretraDroneVariable {
    /**
     * Fields are package-private, so other classes in this package can read or change them without
     * going through the setters.
     */
    String SNCode;
    String phoneNum;
    int isLog;
    int isLost;
    String log;
    String descriptiveProblem;
    /**
     * Starts as an empty ArrayList, so getImagePaths is non-null unless setImagePaths is given
     * null.
     */
    List<String> imagePaths = new ArrayList<>();
    int productId;
    String productName;
    String imgs;

    public CaseSystemBean(AlretraDrone alretraDrone) {
        super(alretraDrone);
    }

    public String getDescriptiveProblem() {
        return descriptiveProblem;
    }

    /**
     * Returns the stored list itself, not a copy, so adding a path through the result changes this
     * bean.
     */
    public List<String> getImagePaths() {
        return imagePaths;
    }

    public String getImgs() {
        return imgs;
    }

    public int getIsLog() {
        return isLog;
    }

    public int getIsLost() {
        return isLost;
    }

    public String getLog() {
        return log;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSNCode() {
        return SNCode;
    }

    public void setDescriptiveProblem(String descriptiveProblem) {
        this.descriptiveProblem = descriptiveProblem;
    }

    /**
     * Stores the given list by reference; later changes the caller makes to it show up here.
     */
    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setIsLog(int isLog) {
        this.isLog = isLog;
    }

    public void setIsLost(int isLost) {
        this.isLost = isLost;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSNCode(String SNCode) {
        this.SNCode = SNCode;
    }
}
