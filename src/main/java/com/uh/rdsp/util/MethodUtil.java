/*
 * Reads method names from the current thread's stack trace for debug logging. Each getter reads a
 * fixed frame index, so its result depends on how many runtime frames come before the caller.
 * Calling one of them through another helper shifts the name it returns by one frame.
 */
package com.uh.rdsp.util;


public final class MethodUtil {

    private static final String TAG = "MethodUtil";


    /**
     * 打印当前函数名
     */
    public static void printMethodName() {

        StackTraceElement[] elementArray = Thread.currentThread().getStackTrace();

        DebugLog.info(TAG,"================== printMethodName =====================");
        // Logs every frame, including the runtime's own frames and this method, starting from the
        // top of the stack.
        for (int i = 0; i < elementArray.length; i++) {
            DebugLog.info(TAG,elementArray[i].getMethodName());
        }
        DebugLog.info(TAG,"================== printMethodName =====================");

    }

    /**
     * 获取当前函数名
     */
    public static String getCurrentMethodName() {
        return Thread.currentThread().getStackTrace()[3].getMethodName();
    }

    /**
     * 获取调用该函数的函数名
     */
    public static String getParentMethodName() {
        return Thread.currentThread().getStackTrace()[4].getMethodName();
    }

    /**
     * 获取调用该函数的父函数名
     */
    public static String getParentParentMethodName() {
        return Thread.currentThread().getStackTrace()[5].getMethodName();
    }
}
