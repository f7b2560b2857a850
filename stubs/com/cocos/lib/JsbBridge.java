// Stand-in for the Cocos engine's bridge to the game script: the engine is not rebuilt, so each
// message for the script is logged under the tag JsbBridge.
package com.cocos.lib;

import android.util.Log;

public class JsbBridge {
    public static void sendToScript(String name, String arg) {
        Log.i("JsbBridge", name + " " + arg);
    }
}
