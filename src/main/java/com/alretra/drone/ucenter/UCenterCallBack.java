/*
 * Receives one result string from an operation that completes later.
 */
package com.alretra.drone.ucenter;

public interface UCenterCallBack {
    void getResult(String result);
}
