/*
 * Process-wide USB connection flag, volatile so that every thread sees writes.
 */
package com.briverel.hubsanlib.commonutils.rxusb;

/**
 * USB 配件连接状态：mIsStoped 为 true 表示连接已关闭（或尚未打开）。
 */
public class ConnectStatus {
    public static volatile boolean mIsStoped = true;
}
