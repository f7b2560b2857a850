/*
 * Every callback runs Activity's own handling first and then the Manager method of the same name,
 * so Manager sees each stage after the framework has finished it. onCreate is the one place where
 * the order between Manager calls matters.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.common.proxy.Manager;

/**
 * The launcher: shows the privacy notice and forwards its lifecycle to Manager.
 */
public class AppActivity extends Activity {
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // The activity is handed over before Manager.onCreate, so anything started there can
        // already reach it. The tests check that Manager.getContext() returns this activity.
        Manager.setContext(this);
        Manager.onCreate(b);
        // AlertPrivacy becomes the whole content view, so the privacy notice is all that shows.
        setContentView(new AlertPrivacy(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Manager.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Manager.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Manager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Manager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Manager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Manager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Manager.onSaveInstanceState(b);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Manager.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        Manager.onConfigurationChanged(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Manager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Manager is asked first, and Activity's default handling runs only when Manager answers
        // false, so a key that Manager handles never reaches super.
        return Manager.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
