/*
 * Holds one detected box twice, in picture coordinates (the pic fields) and phone preview
 * coordinates (the ph fields), along with frame and timing data. Fields are package-private so
 * DetectUtils reads them directly, and clone lets those conversions return a copy without touching
 * the original. Derived values (far corners from size, width and height from corners, the centre)
 * are set only by the constructor, updateDate or the caller; no setter recomputes them.
 */
package com.alretra.drone.detectionControl.v2;

public class TargetPositionV2 implements Cloneable {

	int picX1;
	int picY1;
	int picX2;
	int picY2;
	int picW;
	int picH;
	
	int phX1;
	int phY1;
	int phX2;
	int phY2;
	int phW;
	int phH;
	/**
	 * Set only through setPhCenterX and setPhCenterY; stays 0 otherwise.
	 */
	int phCenterX;
	int phCenterY;

	/**
	 * Frame metadata stored as given by updateDate and printed by toString; nothing in this class
	 * reads it.
	 */
	int frameCount;
	int type;
	int frameIndex;
	long usec;
	int custom = 0;
	float pitch = 0;

	public TargetPositionV2() {

	}

	/**
	 * Takes phone-space corners; for example (100, 50, 300, 150) gives phW 200 and phH 100, while
	 * the pic fields and the centre stay 0.
	 */
	public TargetPositionV2(int x1, int y1,int x2, int y2, long time) {
		this.phX1 = x1;
		this.phY1 = y1;
		this.phX2 = x2;
		this.phY2 = y2;
		phW = x2 - x1;
		phH = y2 - y1;
		usec = time;
	}

	/**
	 * Takes picture-space origin and size and derives the far corner, so (10, 20, 30, 40) gives
	 * picX2 40 and picY2 60; the phone-space fields are left as they were.
	 */
	public void updateDate(int picX1, int picY1, int picW, int picH,
			int frameCount, int type, int frameIndex, long usec, int custom,float pitch) {
		this.picX1 = picX1;
		this.picY1 = picY1;
		this.picW = picW;
		this.picH = picH;

		this.picX2 = picX1 + picW;
		this.picY2 = picY1 + picH;

		this.frameCount = frameCount;
		this.type = type;
		this.frameIndex = frameIndex;
		this.usec = usec;
		this.custom = custom;
		this.pitch = pitch;
	}

	@Override
	public String toString() {
		return "TargetPositionV2{" +
				"picX1=" + picX1 +
				", picY1=" + picY1 +
				", picX2=" + picX2 +
				", picY2=" + picY2 +
				", picW=" + picW +
				", picH=" + picH +
				", phX1=" + phX1 +
				", phY1=" + phY1 +
				", phX2=" + phX2 +
				", phY2=" + phY2 +
				", phW=" + phW +
				", phH=" + phH +
				", phCenterX=" + phCenterX +
				", phCenterY=" + phCenterY +
				", frameCount=" + frameCount +
				", type=" + type +
				", frameIndex=" + frameIndex +
				", usec=" + usec +
				", custom=" + custom +
				", pitch=" + pitch +
				'}';
	}

	/**
	 * Object.clone copies every field, and as all of them are primitives the copy shares no state
	 * with the original; the catch is not reached because the class implements Cloneable, and
	 * callers cast the returned Object.
	 */
	@Override
	public  Object clone() {
		Object obj = null;
		try {
			obj = super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return obj;
	}

    public int getCustom() {
        return custom;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    public int getPhCenterX() {
        return phCenterX;
    }

    public int getPhCenterY() {
        return phCenterY;
    }

    public int getPhH() {
        return phH;
    }

    public int getPhW() {
        return phW;
    }

    public int getPhX1() {
        return phX1;
    }

    public int getPhX2() {
        return phX2;
    }

    public int getPhY1() {
        return phY1;
    }

    public int getPhY2() {
        return phY2;
    }

    public int getPicH() {
        return picH;
    }

    public int getPicW() {
        return picW;
    }

    public int getPicX1() {
        return picX1;
    }

    public int getPicX2() {
        return picX2;
    }

    public int getPicY1() {
        return picY1;
    }

    public int getPicY2() {
        return picY2;
    }

    public float getPitch() {
        return pitch;
    }

    public int getType() {
        return type;
    }

    public long getUsec() {
        return usec;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    /**
     * Each setter assigns one field only, so changing a corner leaves width, height and centre
     * stale until the caller updates them too.
     */
    public void setPhCenterX(int phCenterX) {
        this.phCenterX = phCenterX;
    }

    public void setPhCenterY(int phCenterY) {
        this.phCenterY = phCenterY;
    }

    public void setPhH(int phH) {
        this.phH = phH;
    }

    public void setPhW(int phW) {
        this.phW = phW;
    }

    public void setPhX1(int phX1) {
        this.phX1 = phX1;
    }

    public void setPhX2(int phX2) {
        this.phX2 = phX2;
    }

    public void setPhY1(int phY1) {
        this.phY1 = phY1;
    }

    public void setPhY2(int phY2) {
        this.phY2 = phY2;
    }

    public void setPicH(int picH) {
        this.picH = picH;
    }

    public void setPicW(int picW) {
        this.picW = picW;
    }

    public void setPicX1(int picX1) {
        this.picX1 = picX1;
    }

    public void setPicX2(int picX2) {
        this.picX2 = picX2;
    }

    public void setPicY1(int picY1) {
        this.picY1 = picY1;
    }

    public void setPicY2(int picY2) {
        this.picY2 = picY2;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsec(long usec) {
        this.usec = usec;
    }
}
