/*
 * Groups integer codes for aircraft activation, link behaviour and gimbal parameters as nested
 * enums. Each constant keeps its code and returns it through getValue, and no method maps a code
 * back to a constant.
 */
package com.bridalor.drone.bean;

public class CommonActivation {

    /**
     * Codes start at 1, so getValue() is one more than ordinal() here.
     */
    public enum HBS_ACE_TYPE {
        HBS_ACE_INTERFERENCE(1),
        HBS_ACE_UNKOWN(2);
        private int value;
        private HBS_ACE_TYPE(int value) {this.value = value;}
        public int getValue() {return value;}
    };

    /**
     * Code 0 is the return behaviour and 1 is hover; both equal their ordinals.
     */
    public enum DISCONNECTED_BEHAVIOR {
        DISCONNECTED_BEHAVIOR_RETURN(0),
        DISCONNECTED_BEHAVIOR_HOVER(1);
        private int value;
        private DISCONNECTED_BEHAVIOR(int value) {this.value = value;}
        public int getValue() {return value;}
    }

    /**
     * Codes 0x81 to 0x86 (129 to 134) are far from the ordinals 0 to 5, so only getValue() gives
     * the code.
     */
    public enum LINK_GIMBAL_PARAM_TYPE {
        GIMBAL_PARAM_YAW(0x81),
        GIMBAL_PARAM_PITCH(0x82),
        GIMBAL_PARAM_ROLL(0x83),
        GIMBAL_PARAM_OUTER(0x84),
        GIMBAL_PARAM_INNER(0x85),
        GIMBAL_PARAM_MIDDLE(0x86);
        private int value;
        private LINK_GIMBAL_PARAM_TYPE(int value) {this.value = value;}
        public int getValue() {return value;}
    }

    public enum ActicationStatus {
        ACTIVATION_NOT_SURPORT(0),     //0是飞机板不支持激活
        ACTIVATION_NOT_FILISHED(1),      //1是飞机板支持激活，但未激活
        ACTIVATION_FILISHED(2);        //2是飞机板支持激活，已经激活
        private int value;
        private ActicationStatus(int value) {this.value = value;}
        public int getValue() {return value;}
    }

    public enum HBS_EXP_AIRCRAFT_STATUS {
        EXP_AIRCRAFT_STATUS_PAYED(0),         //激活
        EXP_AIRCRAFT_STATUS_WAIT(1),          //等待
        EXP_AIRCRAFT_STATUS_TRIAL_PERIOD(2),  //试用期
        EXP_AIRCRAFT_STATUS_TRIAL_END(3);     //期限到
        private int value;
        private HBS_EXP_AIRCRAFT_STATUS(int value) {this.value = value;}
        public int getValue() {return value;}
    }
    
    /**
     * Codes 0–10 follow declaration order without gaps, each equal to its ordinal.
     */
    public enum activationMsg {
        HBS_ACTIVATION_SERIALNUM_SET(0),     //设置序列号
        HBS_ACTIVATION_SERIALNUM_GET(1),     //获取激活状态
        HBS_ACTIVATION_SERIALNUM_FILISHED(2),     //激活飞机
        HBS_ACTIVATION_SERIALNUM_CANCER(3),     //取消激活
        HBS_ACTIVATION_SERIALNUM_FORBID(4),     //禁飞
        HBS_ACTIVATION_SERIALNUM_CANCERFORBID(5),     //取消禁飞
        HBS_SERIALNUM_FORBID_QUERY(6),     //禁飞查询
        HBS_SERIALNUM_AIRCRAFT_BIND_REMOTE(7),     //绑定遥控器
        HBS_SERIALNUM_AIRCRAFT_CANCERBIND_REMOTE(8),     //取消绑定
        HBS_SERIALNUM_SET_EXP_STATUS(9),     //设置体验飞机状态
        HBS_SERIALNUM_SET_RID_OPID(10);   //设置rid的operationID
        private int value;
        private activationMsg(int value) {this.value = value;}
        public int getValue() {return value;}
    }
}
