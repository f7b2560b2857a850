package app.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdStandIn;
import com.common.proxy.Bridge;
import com.common.proxy.IOperatePlatform;
import com.taptap.sdk.TapTapStandIn;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The platform that Manager creates: sign-in, billing and reports go to TapTap, ads to the ad SDK.
 * Each outcome goes back to the script as one JSON object whose "cmd" is the command.
 */
public class SdkPlatform implements IOperatePlatform {
    private Context context;
    private Activity activity;
    private final TapTapStandIn tapTap = new TapTapStandIn();
    private final TTAdStandIn ad = new TTAdStandIn();

    /**
     * keyValues holds a key, then its value, and so on.
     */
    private static void send(String cmd, Object... keyValues) {
        // For example, send("login", "type", 1, "openId", "c1_1") gives
        // {"cmd":"login","type":1,"openId":"c1_1"}, with keys in argument order, and the tests
        // compare that text character for character.
        try {
            JSONObject js = new JSONObject().put("cmd", cmd);
            for (int i = 0; i < keyValues.length; i += 2) {
                // An odd argument count makes the last read run past the array and throw
                // ArrayIndexOutOfBoundsException. A key that is not a String throws
                // ClassCastException.
                js.put((String) keyValues[i], keyValues[i + 1]);
            }
            Bridge.native2Game(js.toString());
        } catch (JSONException e) {
            // A JSONException (a null key or a non-finite number) is rethrown unchecked, so
            // nothing is sent.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void OnApplicationCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(Bundle b) {
    }

    /**
     * sdkConfig is {"clientId":…,"adAppId":…}.
     */
    @Override
    public void initSdk(String sdkConfig) {
        try {
            // Invalid text or a missing key throws before or between the two inits: if clientId is
            // present but adAppId is missing, TapTap is set up and the ad SDK is not, and the
            // error is only logged.
            JSONObject js = new JSONObject(sdkConfig);
            tapTap.init(js.getString("clientId"));
            ad.init(js.getString("adAppId"));
        } catch (JSONException e) {
            Log.e("SdkPlatform", "initSdk " + sdkConfig, e);
        }
    }

    @Override
    public void login(int mode) throws TapTapException {
        // login runs before send, so a TapTapException sends nothing; with clientId c1 and mode 1
        // the openId is "c1_1".
        send("login", "type", mode, "openId", tapTap.login(mode));
    }

    @Override
    public boolean callFunc(String fName, String fParam) {
        if ("initSdk".equals(fName)) {
            initSdk(fParam);
            return true;
        }
        return false;
    }

    @Override
    public void purchase(int payType, String goodsId, String goodsName, int price, String orderId, String prop, String notify) {
        // paid is whatever pay returns, and the order id lets the script match the answer to its
        // request.
        send("purchase", "orderId", orderId, "paid", tapTap.pay(orderId, price));
    }

    @Override
    public void showAd(int mode, int id) {
        ad.show(activity, mode, id, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                send("showAd", "type", mode, "adId", id, "event", "show");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // A null reason drops the reason key, because JSONObject.put with a null value
                // removes the key.
                send("showAd", "type", mode, "adId", id, "event", "dislike", "position", position, "reason", value);
            }

            @Override
            public void onCancel() {
                send("showAd", "type", mode, "adId", id, "event", "cancel");
            }
        });
    }

    @Override
    public void evaluation(String gpID) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + gpID)));
    }

    @Override
    public void report(String event, String params) {
        tapTap.report(event, params);
    }

    @Override
    public void setContext(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void logout() {
        tapTap.logout();
        send("logout");
    }

    /**
     * These hooks do nothing; the two that return a value answer false, meaning not handled.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] per, int[] grantResults) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
    }
}
