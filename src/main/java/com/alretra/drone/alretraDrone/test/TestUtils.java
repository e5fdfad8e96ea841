/*
 * Dumps the stack trace of every live thread to the log for debugging. Each thread gets a begin
 * line and an end line showing its name, id and priority. Its frames are logged in between as
 * class.method(file:line) under a single tag.
 */
package com.alretra.drone.alretraDrone.test;

import android.util.Log;

import com.briverel.hubsanlib.commonutils.LogX;

import java.util.Map;

public class TestUtils {


    /**
     * 循环打印进程中的栈信息
     */
    public void  printAllThread(){

        // This is a snapshot taken once, so threads started afterwards are not included. The
        // iteration order of the map is unspecified.
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        LogX.e("albertThreadDebug all start==============================================");

        for (Map.Entry<Thread, StackTraceElement[]> entry : map.entrySet()) {
            Thread key = entry.getKey();
            StackTraceElement[]value = entry.getValue();
            LogX.e("albertThreadDebug  name:" + key.getName() + " id:" + key.getId() + " thread:" + key.getPriority() + " begin==========");
            for (int i = 0 ; i < value.length; i++) {
                String className = value[i].getClassName()+".";
                String methodName = value[i].getMethodName()+"(";
                // The file name can be null and the line number negative when they are
                // unavailable; both are printed as they are.
                String fileName = value[i].getFileName()+":";
                String lineNumber = value[i].getLineNumber()+")";
                Log.e("albertThreadDebug", "    " + className + methodName + fileName + lineNumber);
            }
            LogX.e("albertThreadDebug" + " name:" + key.getName() + " id:" + key.getId() + " thread:" + key.getPriority() + " end==========");
        }
        LogX.e("albertThreadDebug all end==============================================");

    }
}
