/*
 * Drives the login screen through its checks in order (a seven-digit phone, then an empty code,
 * the send-code countdown, a wrong code, the right code) and asserts what a successful login saves
 * in preferences. A second test signs in first so a token exists, opens the agreement page from
 * the login screen, and checks the URL its WebView loaded and the cookie built from the saved
 * token. It then calls the page's WebViewClient directly with load errors, and only the main-frame
 * failure shows the no-data text.
 */
package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alvatix.shouhushen.AccountSupport;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.main.activity.MainActivity;
import com.alvatix.shouhushen.util.PreferencesUtils;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;

/** Log in with phone and SMS code, and the agreement page it links to. */
public class LoginTest extends AccountSupport {

    @Test
    public void checksThenLogsInWithTheSmsCode() {
        Activity login = open("/personal/loginActivity");
        TextView phone = login.findViewById(R.id.phone_et);
        TextView code = login.findViewById(R.id.verify_code_et);
        TextView send = login.findViewById(R.id.send_verify_code_bt);

        // "1380000" has seven digits, so the phone check fails before the code is looked at; the
        // eleven-digit number below passes it, and the empty code field is what gets reported.
        phone.setText("1380000");
        login.findViewById(R.id.login_btn).performClick();
        waitForToast("请输入正确的手机号码！");
        phone.setText("13800000004");
        login.findViewById(R.id.login_btn).performClick();
        waitForToast("请输入验证码！");

        // The button turns disabled and its label ends in "s" while the countdown runs.
        send.performClick();
        waitFor(() -> !send.isEnabled());
        assertTrue(send.getText().toString().endsWith("s"));
        // Idling the main looper 61 seconds lets the countdown finish: the label goes back to
        // "获取验证码" and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        String sent = smsCode("13800000004");
        // A code that differs from the one sent must be refused with a toast and leave the screen
        // open.
        code.setText(otherCode(sent));
        login.findViewById(R.id.login_btn).performClick();
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());

        code.setText(sent);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        Map<String, Object> user = user("13800000004");
        assertEquals(user.get("token"), PreferencesUtils.getString(login, "token"));
        assertEquals("13800000004", PreferencesUtils.getString(login, "mobile"));
        // The saved user name is the mobile number with "shs" in front of it, as the expected
        // value shows.
        assertEquals("shs13800000004", PreferencesUtils.getString(login, "tp_user_name"));
    }

    @Test
    public void agreementPageLoadsWithTheTokenCookieAndShowsLoadErrors() {
        // Signing in first saves a token, which the cookie assertion below compares against.
        login("13800000005");
        Activity login = open("/personal/loginActivity");
        login.findViewById(R.id.service_agreement_tv).performClick();
        Activity page = start(nextScreen());
        assertEquals("服务协议", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The WebView is reached as the first child of the page's root layout.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.mRootLayout)).getChildAt(0);
        String url = "http://api.service.example/agreement/userAgreement.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertEquals("X-Access-Token=" + PreferencesUtils.getString(page, "token"),
                CookieManager.getInstance().getCookie(url));

        // An error for a sub-resource (isForMainFrame false) leaves no_data_tv hidden; the same
        // error for the page itself shows it.
        loadError(web, url + "logo.png", false);
        assertEquals(View.GONE, page.findViewById(R.id.no_data_tv).getVisibility());
        loadError(web, url, true);
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_tv).getVisibility());
    }

    private static void loadError(WebView web, String url, boolean mainFrame) {
        // Builds minimal request and error objects and calls onReceivedError by hand, so the test
        // chooses the failing URL and whether it was the main frame.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        });
    }
}
