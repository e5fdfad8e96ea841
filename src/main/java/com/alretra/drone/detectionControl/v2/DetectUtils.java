/*
 * Converts detection boxes in TargetPositionV2 between phone preview coordinates (the ph fields)
 * and picture coordinates (the pic fields) by proportional scaling. The phone-to-picture methods
 * write into the object given and return that same object, while the picture-to-phone methods work
 * on a clone and leave the input unchanged. The VS pair also places the picture inside a 16:9
 * frame of the same height and allows a top margin at each vertical edge of the phone view.
 */
package com.alretra.drone.detectionControl.v2;

import com.alretra.drone.utils.Constants;

public class DetectUtils {

    public static TargetPositionV2 dealPosition(TargetPositionV2 targetPosition) {
        return targetPosition;
    }

    /**
     * 将手机实时预览的位置转换为图片中预览的位置
     */
    public static TargetPositionV2 phone2PicPosition(TargetPositionV2 position, int phoneW, int phoneH, int picW, int picH) {
        // Scaled in double and truncated toward zero; a zero phoneW or phoneH does not throw,
        // since the division gives infinity or NaN and the cast turns that into an extreme int or
        // 0.
        int picX = (int) ((double) position.phX1 * picW / phoneW);
        int picY = (int) ((double) position.phY1 * picH / phoneH);
        int picX2 = (int) ((double) position.phX2 * picW / phoneW);
        int picY2 = (int) ((double) position.phY2 * picH / phoneH);
        int picW1 = (int) ((double) position.phW * picW / phoneW);
        int picH1 = (int) ((double) position.phH * picH / phoneH);
        position.setPicX1(picX);
        position.setPicY1(picY);
        position.setPicX2(picX2);
        position.setPicY2(picY2);
        position.setPicW(picW1);
        position.setPicH(picH1);
        return position;
    }

    /**
     * 将手机预览位置转换为全景中的位置
     */
    public static TargetPositionV2 phone2PicPositionVS(TargetPositionV2 position, int phoneW, int phoneH, int picW, int picH, int top) {

        float finalScaleValueX;
        float finalScaleValueY;
        int dX;

        // picH * 16 is int math before the float division; for picH 720 and picW 1080, mPicWidth
        // is 1280 and dX is (1280 - 1080) / 2 = 100, with any odd remainder dropped.
        float mPicWidth = picH * 16 / 9f;
        dX = (int) (mPicWidth - picW) / 2;
        // Ratios of the real frame to the Constants reference size; positions are divided by them
        // to land in reference coordinates.
        finalScaleValueY = (float) picH / Constants.DT_PIC_HEIGHT_360_V2;
        finalScaleValueX = mPicWidth / Constants.DT_PIC_WIDTH_640_V2;

        // With phoneW 2160 in that example, phX1 1080 becomes 1080 * 1080 / 2160 + 100 = 640
        // before the division; Y is scaled against the phone height less top at both edges.
        int picX1 = (int) (((double) position.phX1 * picW / phoneW + dX) / finalScaleValueX);
        int picY1 = (int) ((double) position.phY1 * picH / (phoneH - top * 2) / finalScaleValueY);
        int picX2 = (int) (((double) position.phX2 * picW / phoneW + dX) / finalScaleValueX);
        int picY2 = (int) ((double) position.phY2 * picH / (phoneH - top * 2) / finalScaleValueY);

        position.setPicX1(picX1);
        position.setPicY1(picY1);
        position.setPicX2(picX2);
        position.setPicY2(picY2);
        position.setPicW(picX2 - picX1);
        position.setPicH(picY2 - picY1);
        return position;
    }

    /**
     * 将全景中的位置转换为手机预览的位置
     */
    public static TargetPositionV2 pic2PhonePositionVS(TargetPositionV2 position, int phoneW, int phoneH, int picW, int picH, int top) {

        TargetPositionV2 clone = (TargetPositionV2) position.clone();

        float finalScaleValueX;
        float finalScaleValueY;
        int dX;

        float mPicWidth = picH * 16 / 9f;
        dX = (int) (mPicWidth - picW) / 2;
        finalScaleValueY = (float) picH / Constants.DT_PIC_HEIGHT_360_V2;
        finalScaleValueX = mPicWidth / Constants.DT_PIC_WIDTH_640_V2;

        // Multiplies by the same factors and removes dX, then maps Y into the phone height less
        // both margins and shifts it down by top.
        double scaledX1 = finalScaleValueX * clone.picX1 - dX;
        double scaledY1 = finalScaleValueY * clone.picY1;
        double scaledX2 = finalScaleValueX * clone.picX2 - dX;
        double scaledY2 = finalScaleValueY * clone.picY2;
        int phX1 = (int) (scaledX1 * phoneW / picW);
        int phY1 = (int) (scaledY1 * (phoneH - top * 2) / picH + top);
        int phX2 = (int) (scaledX2 * phoneW / picW);
        int phY2 = (int) (scaledY2 * (phoneH - top * 2) / picH + top);
        clone.setPhX1(phX1);
        clone.setPhY1(phY1);
        clone.setPhX2(phX2);
        clone.setPhY2(phY2);
        // Size uses the unrounded scaled corners, but the centre uses the truncated ones with
        // integer halving, so phX1 10 and phX2 15 give phCenterX 12.
        clone.setPhW((int) (phoneW * (scaledX2 - scaledX1) / picW));
        clone.setPhH((int) ((scaledY2 - scaledY1) * (phoneH - top * 2) / picH));

        clone.setPhCenterX(clone.getPhX1() + (clone.getPhX2() - clone.getPhX1()) / 2);
        clone.setPhCenterY(clone.getPhY1() + (clone.getPhY2() - clone.getPhY1()) / 2);
        return clone;
    }

    /**
     * 将小图识别的位置转换为全屏的位置
     */
    public static TargetPositionV2 pic2PhonePosition(TargetPositionV2 position, int phoneW, int phoneH, int picW, int picH, int top) {

        TargetPositionV2 clone = (TargetPositionV2) position.clone();

        int phX1 = (int) ((double) clone.picX1 * phoneW / picW + top);
        int phY1 = (int) ((double) clone.picY1 * phoneH / picH);
        int phX2 = (int) ((double) clone.picX2 * phoneW / picW + top);
        int phY2 = (int) ((double) clone.picY2 * phoneH / picH);
        // Width and height are scaled from picW and picH directly, not from the converted corners.
        int phW = (int) ((double) clone.picW * phoneW / picW);
        int phH = (int) ((double) clone.picH * phoneH / picH);
        clone.setPhX1(phX1);
        clone.setPhY1(phY1);
        clone.setPhX2(phX2);
        clone.setPhY2(phY2);
        clone.setPhW(phW);
        clone.setPhH(phH);

        clone.setPhCenterX(clone.getPhX1() + (clone.getPhX2() - clone.getPhX1()) / 2);
        clone.setPhCenterY(clone.getPhY1() + (clone.getPhY2() - clone.getPhY1()) / 2);
        return clone;
    }

}
