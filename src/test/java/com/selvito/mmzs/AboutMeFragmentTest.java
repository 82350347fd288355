/*
 * Robolectric tests for the about-me page of MainActivity. Its agreement and privacy rows must
 * open WebViewActivity with the matching title and URL. Its feedback row must lead to a form that
 * refuses a bad contact and then sends a mail intent. Each step clicks a view, takes the intent
 * the shadow application recorded, and starts the target activity from it by hand, since
 * Robolectric does not launch it.
 */
package com.selvito.mmzs;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.selvito.mmzs.utils.PreferenceHelper.WebUrl;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutMeFragmentTest extends AppTest {

    /**
     * idle runs the queued main-looper work after the tab click, so the third page's views exist
     * before they are searched.
     */
    private MainActivity openAboutMe() {
        MainActivity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.tab_me).performClick();
        idle();
        return activity;
    }

    @Test
    public void rowsOpenTheirPages() {
        MainActivity activity = openAboutMe();
        int[] rows = {R.id.yhxy, R.id.yszc};
        String[] urls = {WebUrl.xy, WebUrl.ys};
        String[] titles = {"用户协议", "隐私政策"};
        // The three arrays are read by the same index, so row i must match title i and URL i.
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            WebViewActivity page = start(WebViewActivity.class, next());
            assertEquals(titles[i], ((TextView) page.findViewById(R.id.title)).getText().toString());
            // getLastLoadedUrl reports what loadUrl was given; no page is fetched.
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void feedbackNeedsAContactThenMailsIt() {
        openAboutMe().findViewById(R.id.yhfk).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, next());
        ((EditText) feedback.findViewById(R.id.content)).setText("很好用");
        ((EditText) feedback.findViewById(R.id.contact)).setText("12345");
        // 12345 is neither an email nor a phone number, so a toast shows and no intent starts.
        feedback.findViewById(R.id.submit).performClick();
        assertTrue(ShadowToast.showedCustomToast("请输入正确的邮箱或手机号", R.id.toast_show));
        assertNull(next());

        ((EditText) feedback.findViewById(R.id.contact)).setText("13812345678");
        // An 11-digit mobile number passes, so the mail intent starts and the form finishes.
        feedback.findViewById(R.id.submit).performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + feedback.getString(R.string.feedback_email), mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("很好用"));
        assertTrue(feedback.isFinishing());
    }
}
