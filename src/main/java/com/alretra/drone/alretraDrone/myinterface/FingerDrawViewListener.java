/*
 * Callbacks from a finger-drawing view: while drawing, when a stroke ends with two coordinate
 * pairs, on a tap giving a TargetPositionV2, and on cancel.
 */
package com.alretra.drone.alretraDrone.myinterface;

import com.alretra.drone.detectionControl.v2.TargetPositionV2;

public interface FingerDrawViewListener {
    void fingerDrawing();//移动后满足可设置航点条件的回调
    void fingerDrawOver(int x1, int y1, int x2, int y2);//移动后不满足可设置航点条件，但划线多于两次的回调
    void fingerClickPosition(TargetPositionV2 targetPositionV2);
    void fingerCancel();
}
