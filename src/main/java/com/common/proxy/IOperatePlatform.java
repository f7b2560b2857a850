/*
 * Contract for the platform SDK layer that Manager creates and forwards to. It covers application
 * startup and SDK setup, login, purchase, ads, evaluation, event reports and logout, plus Activity
 * lifecycle, result, key, permission and configuration callbacks.
 */
package com.common.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.taptap.sdk.kit.internal.exception.TapTapException;

import org.json.JSONException;

public interface IOperatePlatform {
    void OnApplicationCreate(Context context);

    void onCreate(Bundle b);

    void initSdk(String sdkConfig);

    void login(int mode) throws TapTapException, JSONException;

    /**
     * Receives any game command that Manager.callFunc does not handle itself; the boolean goes
     * back to the game as that command's outcome.
     */
    boolean callFunc(String fName, String fParam);

    void purchase(int payType, String goodsId, String goodsName, int price, String orderId, String prop, String notify);

    void showAd(int mode, int id);

    void evaluation(String gpID);

    void report(String event, String params);

    void setContext(Context context, Activity activity);

    void logout();

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onSaveInstanceState(Bundle b);

    /**
     * Manager returns this boolean unchanged to its own caller.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onRequestPermissionsResult(int requestCode, String[] per, int[] grantResults);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration config);
}
