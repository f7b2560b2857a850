/*
 * Turns the privacy alert layout's text into tappable links. The constructor inflates the layout,
 * and initLayout runs its privacy_text through checkAutoLink. Each bracketed title found there
 * gets a color span and a click span from setClickableSpan, and a tap opens a web page in a
 * viewing app.
 */
package com.cocos.game;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.human.fighthero.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlertPrivacy extends FrameLayout {
    private Context _context;
    private final int _alertId = R.layout.alert_privacy;
    /**
     * Rebuilt on every checkAutoLink call; it holds the text plus all spans added to it.
     */
    private SpannableStringBuilder ssb;

    public AlertPrivacy(@NonNull Context context) {
        super(context);
        _context = context;
        initLayout();
    }

    private CharSequence checkAutoLink(String source) {
        ssb = new SpannableStringBuilder(source);
        Pattern pattern = Pattern.compile("《用户协议》");
        // Matching runs on ssb itself, and setSpan never changes its characters, so the match
        // offsets stay valid while spans are added.
        Matcher matcher = pattern.matcher(ssb);
        // Every occurrence is linked, so a title appearing twice gets two independent span pairs.
        while (matcher.find()) {
            setClickableSpan(ssb, matcher, "https://www.gamestudio.example/home/news/66");
        }

        Pattern privacyPattern = Pattern.compile("《隐私政策》");
        Matcher privacyMatcher = privacyPattern.matcher(ssb);
        while (privacyMatcher.find()) {
            setClickableSpan(ssb, privacyMatcher, "https://www.gamestudio.example/home/news/67");
        }
        return ssb;
    }

    private void initLayout(){
        View view = LayoutInflater.from(_context).inflate(_alertId, this);
        TextView textView = view.findViewById(R.id.privacy_text);
        textView.setText(checkAutoLink(textView.getText().toString()));
        // Without this movement method the text view ignores taps on ClickableSpan regions.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setClickableSpan(SpannableStringBuilder ssb, Matcher matcher, String url){
        int start = matcher.start();
        int end = matcher.end();
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                _context.startActivity(intent);
            }

            // This replaces the default drawing without calling super, so no default link color is
            // applied here. The color comes from the ForegroundColorSpan, and only the underline
            // is set.
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(true);
            }
        };
        ForegroundColorSpan foregroundColorSpan=new ForegroundColorSpan(0xFF4366E5);
        ssb.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Exclusive-inclusive lets text inserted right after the match widen the click area, while
        // the color span keeps the original range.
        ssb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }
}
