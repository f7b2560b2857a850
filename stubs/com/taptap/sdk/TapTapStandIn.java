// Stand-in for the TapTap SDK: sign-in, billing and event reports are services that are not rebuilt
// here. A payment is never made, so it always answers unpaid.
package com.taptap.sdk;

import android.util.Log;

import com.taptap.sdk.kit.internal.exception.TapTapException;

public class TapTapStandIn {
    private String clientId;

    public void init(String clientId) {
        this.clientId = clientId;
    }

    /**
     * Answers the player's id.
     */
    public String login(int type) throws TapTapException {
        if (clientId == null) {
            throw new TapTapException("login before init");
        }
        return clientId + "_" + type;
    }

    public void logout() {
        Log.i("TapTap", "logout");
    }

    public boolean pay(String orderId, int price) {
        Log.i("TapTap", "pay " + orderId + " " + price + ": unpaid");
        return false;
    }

    public void report(String event, String params) {
        Log.i("TapTap", "report " + event + " " + params);
    }
}
