/*
 * Carries the result that the native initGZ and initGZV2 calls return: an error code, whether
 * setup finished, and an object type, each readable and writable through a getter and setter.
 */
package com.dordalix.hbsdrone.picDetection;

public class DetectionType {
    int error_code;
    boolean has_initialized;
    int obj_type;

    /**
     * Prints the fields in a different order from their declaration, which matters when matching
     * log lines.
     */
    @Override
    public String toString() {
        return "DetectionType{" +
                "has_initialized=" + has_initialized +
                ", obj_type=" + obj_type +
                ", error_code=" + error_code +
                '}';
    }

    public int getError_code() {
        return error_code;
    }

    public int getObj_type() {
        return obj_type;
    }

    public boolean isHas_initialized() {
        return has_initialized;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setHas_initialized(boolean has_initialized) {
        this.has_initialized = has_initialized;
    }

    public void setObj_type(int obj_type) {
        this.obj_type = obj_type;
    }
}
