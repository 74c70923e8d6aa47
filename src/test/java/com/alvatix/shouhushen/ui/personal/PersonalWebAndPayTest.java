/*
 * Checks two screens. The statistics screen loads its page in a WebView, setting the signed-in
 * user's token as a cookie and passing it to the page's init function once loading finishes. The
 * pay tester screen splits one comma-separated field into the separate payment fields.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.activity.PersonalStatisticsTvActivity;
import com.alvatix.shouhushen.ui.personal.activity.payEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

/** The statistics web page and the WeChat-pay tester page. */
public class PersonalWebAndPayTest extends PersonalSupport {

    @Test
    public void statisticsPageGetsTheTokenAndIsInitialised() {
        signIn("13900000001", "nickname", "小王");
        // The screen is given an explicit intent for itself when it is built.
        Activity page = Robolectric.buildActivity(PersonalStatisticsTvActivity.class, new Intent(app(), PersonalStatisticsTvActivity.class)).setup().get();
        // The WebView is added in code as the first child of mRootLayout.
        WebView web = (WebView) ((LinearLayout) page.findViewById(R.id.mRootLayout)).getChildAt(0);
        String url = "https://api.app-server.example/api/statistics/index.html";
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(url).contains("X-Access-Token=token-13900000001"));
        // The token cookie is set only for the https address, and the http form of the same path
        // gets no cookie.
        assertNull(CookieManager.getInstance().getCookie("http://api.app-server.example/api/statistics/index.html"));
        // Finishing the page load sends a javascript call to init, with the token, -1 and the API
        // base address.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals("javascript:init('token-13900000001',-1,'https://api.app-server.example/api/')", shadow.getLastLoadedUrl());
    }

    @Test
    public void payTesterSplitsTheFieldsItSends() {
        Activity pay = Robolectric.buildActivity(payEditActivity.class).setup().get();
        ((EditText) pay.findViewById(R.id.douhaogekai_et)).setText("wx42,nonce42,1700000042,SIGN42");
        // Tapping the right button splits the input on commas. The first part goes to prepayId and
        // the fourth part goes to sign.
        pay.findViewById(R.id.right_btn).performClick();
        assertEquals("wx42", ((EditText) pay.findViewById(R.id.prepayId_et)).getText().toString());
        assertEquals("SIGN42", ((EditText) pay.findViewById(R.id.sign_et)).getText().toString());
    }
}
