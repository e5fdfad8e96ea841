/*
 * Holds an int update type, an int item id and a name, all supplied together through its only
 * constructor and changeable later through the setters.
 */
package com.alretra.drone.activities.bean;

public class UpdateAppBus {

    private int updateType;//更新类型
    private int selectItemId;
    private String autoAirName;

    public String getAutoAirName() {
        return autoAirName;
    }

    /**
     * The only constructor, so every instance needs all three values; there is no no-argument
     * form.
     */
    public UpdateAppBus(int mUpdateType, int mSelectItemId, String mAutoAirName) {
        updateType = mUpdateType;
        selectItemId = mSelectItemId;
        autoAirName = mAutoAirName;
    }

    public int getSelectItemId() {
        return selectItemId;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setAutoAirName(String autoAirName) {
        this.autoAirName = autoAirName;
    }

    public void setSelectItemId(int selectItemId) {
        this.selectItemId = selectItemId;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
