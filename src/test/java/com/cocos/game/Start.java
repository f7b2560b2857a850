/*
 * Replays a calls file through the same entry point the script uses, interleaving each answer with
 * the script messages it caused.
 */
package com.cocos.game;

import android.widget.TextView;

import com.common.proxy.Bridge;
import com.human.fighthero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start command: does the phone's part. Run as mvn -q test -Dtest=Start -Dcalls=FILE, it starts the
 * app, prints the privacy text, then sends each line of FILE (a command name, a space, its parameter
 * string) as the game script does, and prints the answer and every message that reaches the script.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.privacy_text);
        System.out.println("screen: " + text.getText());
        String calls = System.getProperty("calls");
        // Without -Dcalls, only the privacy text is printed.
        if (calls == null) {
            return;
        }
        int seen = 0;
        for (String line : Files.readAllLines(Paths.get(calls))) {
            // Splits at the first space only, so the parameter text may contain spaces; a line
            // such as "logout" with no space gives the command logout and empty parameters.
            int space = line.indexOf(' ');
            String cmd = space < 0 ? line : line.substring(0, space);
            String params = space < 0 ? "" : line.substring(space + 1);
            System.out.println("game2Native " + line + " -> " + Bridge.game2Native(cmd, params));
            List<ShadowLog.LogItem> messages = ShadowLog.getLogsForTag("JsbBridge");
            // seen persists across lines because the log only grows, so each message is printed
            // once, under the call that produced it.
            for (; seen < messages.size(); seen++) {
                System.out.println("  script got: " + messages.get(seen).msg);
            }
        }
    }
}
