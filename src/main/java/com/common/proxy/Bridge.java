/*
 * Entry points for the game script: game2Native logs the command and returns the result of
 * Manager.callFunc, and native2Game pushes a string back to the script under the native2Game event
 * name.
 */
package com.common.proxy;

import android.util.Log;

import com.cocos.lib.JsbBridge;
import com.taptap.sdk.kit.internal.exception.TapTapException;

public class Bridge {

    /**
     * 游戏调用native函数
     *
     * @param cmd    函数名
     * @param params 函数参数
     */
    public static boolean game2Native(String cmd, String params) throws TapTapException {
        Log.i("Bridge", "game2Native funcName = " + cmd);
        return Manager.callFunc(cmd, params);
    }
    //向游戏脚本发送消息
    public static void native2Game(String params) {
        JsbBridge.sendToScript("native2Game", params);
    }
}
