// Stand-in for the ad SDK, a service that is not rebuilt here: no ad is fetched or drawn. It hands the
// dislike callback on through the SDK's own Bridge classes, and select and cancel are the player's
// choice on the dislike dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.yn.d.d.d.DislikeCallbackBridge;
import com.bytedance.sdk.openadsdk.yn.d.j.d.DislikeEventSender;

public class TTAdStandIn {
    // The dislike dialog of the ad shown last.
    private static DislikeEventSender dislikeDialog;
    private String appId;

    public void init(String appId) {
        this.appId = appId;
    }

    public void show(Activity activity, int type, int adId, TTAdDislike.DislikeInteractionCallback callback) {
        if (appId == null) {
            throw new IllegalStateException("show before init");
        }
        Log.i("TTAd", "show type " + type + " ad " + adId + " for app " + appId);
        dislikeDialog = new DislikeEventSender(new DislikeCallbackBridge(callback));
        dislikeDialog.onShow();
    }

    public static void select(int position, String reason, boolean enforce) {
        dislikeDialog.onSelected(position, reason, enforce);
    }

    public static void cancel() {
        dislikeDialog.onCancel();
    }
}
