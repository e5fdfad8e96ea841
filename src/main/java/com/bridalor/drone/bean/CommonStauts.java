/*
 * Lists the IMU correction steps as codes 0 to 7 in declaration order, each code equal to its
 * ordinal and read through getValue.
 */
package com.bridalor.drone.bean;

public class CommonStauts {
    public enum ImuStatus {
        prepare(0),          //correction_prepare
        nor(1),              //correction_pitch_nor
        left(2),             //correction_roll_left
        right(3),            //correction_roll_right
        back(4),             //correction_pitch_back
        obover(5),           //correction_obover
        forward(6),          //correction_pitch_forward
        finish(7);           //correction_finish
        private int value;
        private ImuStatus(int value) {this.value = value;}
        public int getValue() {return value;}
    }

}
