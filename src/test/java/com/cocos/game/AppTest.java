/*
 * Robolectric tests that start AppActivity and then act as the game script, calling
 * Bridge.game2Native with a command name and its parameter text. Replies to the script are read
 * from the JsbBridge log and TapTap calls from the TapTap log, so the assertions compare exact
 * logged strings.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdStandIn;
import com.bytedance.sdk.openadsdk.yn.d.d.d.DislikeCallbackBridge;
import com.bytedance.sdk.openadsdk.yn.d.j.d.DislikeEventSender;
import com.common.proxy.Bridge;
import com.common.proxy.Manager;
import com.human.fighthero.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        // Manager keeps one platform for the whole process: each test starts with a new one.
        Field platform = Manager.class.getDeclaredField("operatePlatform");
        // The field is looked up by name, so renaming it in Manager fails here with
        // NoSuchFieldException; set(null, …) works only because the field is static.
        platform.setAccessible(true);
        platform.set(null, null);
        // setup() runs create, start and resume, so the lifecycle forwarding has happened before
        // each test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> script() {
        List<String> messages = new ArrayList<>();
        // Messages come back in the order they were logged, each as "native2Game " followed by the
        // JSON text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JsbBridge")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static void initSdk() throws Exception {
        // clientId c1 is what login later echoes back as openId c1_1.
        assertTrue(Bridge.game2Native("initSdk", "{\"clientId\":\"c1\",\"adAppId\":\"a1\"}"));
    }

    @Test
    public void startKeepsTheActivityAndShowsThePrivacyNotice() {
        assertSame(activity, Manager.getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof AlertPrivacy);
    }

    @Test
    public void eachPrivacyTitleOpensItsOwnAddress() {
        TextView text = activity.findViewById(R.id.privacy_text);
        Spanned shown = (Spanned) text.getText();
        Map<String, String> opened = new HashMap<>();
        for (ClickableSpan link : shown.getSpans(0, shown.length(), ClickableSpan.class)) {
            // getNextStartedActivity takes the intent started by this click, so each title is
            // paired with its own address; two map entries prove two distinct titles.
            link.onClick(text);
            opened.put(shown.subSequence(shown.getSpanStart(link), shown.getSpanEnd(link)).toString(),
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
        assertEquals(2, opened.size());
        assertEquals("https://www.gamestudio.example/home/news/66", opened.get("《用户协议》"));
        assertEquals("https://www.gamestudio.example/home/news/67", opened.get("《隐私政策》"));
    }

    @Test
    public void loginAnswersFalseBeforeInitSdkAndSendsThePlayerAfter() throws Exception {
        assertFalse(Bridge.game2Native("login", "{\"type\":1}"));
        initSdk();
        assertTrue(Bridge.game2Native("login", "{\"type\":1}"));
        assertEquals(List.of("native2Game {\"cmd\":\"login\",\"type\":1,\"openId\":\"c1_1\"}"), script());
    }

    @Test
    public void purchaseIsUnpaidAndAMissingKeyAnswersFalse() throws Exception {
        String goods = "\"goodsId\":\"g1\",\"price\":600,\"orderId\":\"o1\",\"storeId\":\"s1\",\"payType\":1,\"ext\":\"e\"";
        // The two calls differ only in the first key, goodsName and then goosName; the test
        // expects false for the first, true for the second, and a single message.
        assertFalse(Bridge.game2Native("purchase", "{\"goodsName\":\"Gems\"," + goods + "}"));
        assertTrue(Bridge.game2Native("purchase", "{\"goosName\":\"Gems\"," + goods + "}"));
        assertEquals(List.of("native2Game {\"cmd\":\"purchase\",\"orderId\":\"o1\",\"paid\":false}"), script());
    }

    @Test
    public void showAdSendsShowThenThePlayersChoice() throws Exception {
        initSdk();
        assertTrue(Bridge.game2Native("showAd", "{\"type\":2,\"adId\":7}"));
        // select and cancel act on the dislike dialog of the last ad shown, so they must follow
        // showAd.
        TTAdStandIn.select(2, "reason", true);
        TTAdStandIn.cancel();
        String ad = "native2Game {\"cmd\":\"showAd\",\"type\":2,\"adId\":7,\"event\":";
        // These strings match only while JSONObject keeps keys in insertion order, which is the
        // order of send's arguments.
        assertEquals(List.of(ad + "\"show\"}", ad + "\"dislike\",\"position\":2,\"reason\":\"reason\"}",
                ad + "\"cancel\"}"), script());
    }

    @Test
    public void dislikeChoiceReachesTheCallbackWhole() {
        List<Object> selected = new ArrayList<>();
        // Sender, bridge and callback are wired together directly, without SdkPlatform, to check
        // that keys 0, 1 and 2 carry position, reason and flag across intact.
        new DislikeEventSender(new DislikeCallbackBridge(new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                selected.addAll(List.of(position, value, enforce));
            }

            @Override
            public void onCancel() {
            }
        })).onSelected(2, "reason", true);
        assertEquals(List.of(2, "reason", true), selected);
    }

    @Test
    public void evaluationOpensTheStorePage() throws Exception {
        // The parameter here is the bare package name, not JSON.
        assertTrue(Bridge.game2Native("evaluation", "com.human.fighthero"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.human.fighthero", intent.getDataString());
    }

    @Test
    public void reportReachesTheEventReport() throws Exception {
        assertTrue(Bridge.game2Native("report", "{\"event\":\"level_up\",\"params\":\"level=3\"}"));
        // get(0) relies on this test logging no earlier TapTap line; report sends nothing to the
        // script.
        assertEquals("report level_up level=3", ShadowLog.getLogsForTag("TapTap").get(0).msg);
    }

    @Test
    public void logoutTellsTheScriptAndAnUnknownNameAnswersFalse() throws Exception {
        assertTrue(Bridge.game2Native("logout", ""));
        // share is not a known command, so it answers false and adds no message.
        assertFalse(Bridge.game2Native("share", "{}"));
        assertEquals(List.of("native2Game {\"cmd\":\"logout\"}"), script());
    }
}
