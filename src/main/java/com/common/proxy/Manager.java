/*
 * Routes game commands and Activity events to one lazily created SdkPlatform held as an
 * IOperatePlatform. callFunc parses the JSON parameters for the commands it knows and calls the
 * matching typed platform method. Any other name goes to the platform's own callFunc, and the
 * lifecycle methods forward directly. setContext stores the Activity for getContext and hands it
 * to the platform.
 */
package com.common.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.taptap.sdk.kit.internal.exception.TapTapException;

import org.json.JSONObject;

import app.platform.SdkPlatform;

public class Manager {
    /**
     * Stays null until setContext is called; getContext returns whatever was stored last.
     */
    private static Activity context = null;

    private static IOperatePlatform operatePlatform = null;

    /**
     * Creates the platform on first use; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    private static IOperatePlatform getOperatePlatform() {
        if (operatePlatform == null) {
            synchronized (Manager.class) {
                if (operatePlatform == null) {
                    operatePlatform = new SdkPlatform();
                }
            }
        }
        return operatePlatform;
    }

    public static void OnApplicationCreate(Context ctx) {
        getOperatePlatform().OnApplicationCreate(ctx);
    }

    /**
     * Forwards to the same platform onCreate as the lower-case onCreate below.
     */
    public static void OnCreate(Bundle b) {
        getOperatePlatform().onCreate(b);
    }

    /**
     * Returns true once a known command reaches the platform. It returns false when the JSON
     * cannot be parsed, a key is missing, or the platform call throws. A null fName throws
     * NullPointerException from the string switch.
     */
    public static boolean callFunc(String fName, String fParam) throws TapTapException {
        Log.i("Native Manager", "callFunc " + fName + " | param" + fParam);

        switch (fName) {
            case "login": {
                try {
                    JSONObject js = new JSONObject(fParam);
                    int mode = js.getInt("type");
                    getOperatePlatform().login(mode);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case "purchase": {
                try {
                    JSONObject js = new JSONObject(fParam);
                    String goodsId = js.getString("goodsId");
                    // The name comes from the goosName key; storeId becomes prop and ext becomes
                    // notify below.
                    String goodsName = js.getString("goosName");
                    int goodsPrice = js.getInt("price");
                    String orderId = js.getString("orderId");
                    String prop = js.getString("storeId");
                    int type = js.getInt("payType");
                    String notify = js.getString("ext");
                    getOperatePlatform().purchase(type, goodsId, goodsName, goodsPrice, orderId, prop, notify);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case "showAd": {
                try {
                    JSONObject js = new JSONObject(fParam);
                    // For example, {"type":1,"adId":5} calls showAd(1, 5) and returns true, while
                    // omitting adId makes getInt throw and the case return false.
                    int mode = js.getInt("type");
                    int id = js.getInt("adId");
                    getOperatePlatform().showAd(mode, id);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case "evaluation": {
                try {
                    // The raw parameter string is passed to evaluation without JSON parsing.
                    getOperatePlatform().evaluation(fParam);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case "report": {
                try {
                    JSONObject js = new JSONObject(fParam);
                    String event = js.getString("event");
                    String params = js.getString("params");
                    getOperatePlatform().report(event, params);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            case "logout": {
                // Unlike the other cases this call has no try block, so an exception from logout
                // reaches the caller.
                getOperatePlatform().logout();
                return true;
            }
        }
        // Names without a case here fall through to the platform, and its result is returned as
        // is.
        return getOperatePlatform().callFunc(fName, fParam);
    }

    public static Activity getContext() {
        return context;
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return getOperatePlatform().onActivityResult(requestCode, resultCode, data);
    }

    public static void onConfigurationChanged(Configuration config) {
        getOperatePlatform().onConfigurationChanged(config);
    }

    public static void onCreate(Bundle b) {
        getOperatePlatform().onCreate(b);
    }

    public static void onDestroy() {
        getOperatePlatform().onDestroy();
    }

    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        return getOperatePlatform().onKeyDown(keyCode, event);
    }

    public static void onNewIntent(Intent intent) {
        getOperatePlatform().onNewIntent(intent);
    }

    public static void onPause() {
        getOperatePlatform().onPause();
    }

    public static void onRestart() {
        getOperatePlatform().onRestart();
    }

    public static void onResume() {
        getOperatePlatform().onResume();
    }

    public static void onSaveInstanceState(Bundle b) {
        getOperatePlatform().onSaveInstanceState(b);
    }

    public static void onStart() {
        getOperatePlatform().onStart();
    }

    public static void onStop() {
        getOperatePlatform().onStop();
    }

    public static void setContext(Activity ctx) {
        context = ctx;
        // The Activity is given as both the context and the activity argument.
        getOperatePlatform().setContext(ctx, ctx);
    }
}
