/*
 * Callbacks from a drawing view: while drawing, when a stroke ends with two coordinate pairs, and
 * on go or cancel.
 */
package com.alretra.drone.alretraDrone.myinterface;

public interface CreativityDrawViewListener {
    void creativityDrawing();//移动后满足可设置航点条件的回调
    void creativityDrawOver(int x1, int y1, int x2, int y2);//移动后不满足可设置航点条件，但划线多于两次的回调
    void creativityGO();
    void creativityCancel();
}
