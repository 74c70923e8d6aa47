package com.alvatix.shouhushen;

import com.alvatix.shouhushen.ui.personal.viewmodel.LoginViewModel;

import com.alvatix.shouhushen.util.PreferencesUtils;

import java.util.Map;

/**
 * Users, as the account tests and the other areas need them: one logged in through the stand-in's
 * SMS code and the app's login, or one the stand-in already knows and the app holds as logged in;
 * the SMS code the stand-in "sent".
 */
public abstract class AccountSupport extends AppTest {

    /** The SMS code the stand-in last sent to this phone (its table "sms_codes"), or null. */
    protected static String smsCode(String mobile) {
        return server.store().select("sms_codes", row -> mobile.equals(row.get("mobile"))).stream()
                .map(row -> (String) row.get("code")).findFirst().orElse(null);
    }

    /** A code of the same form that is not this one (a wrong code for the user to type). */
    protected static String otherCode(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /** The stand-in's record of the user with this phone (table "users"), or null. */
    protected static Map<String, Object> user(String mobile) {
        return server.store().select("users", row -> mobile.equals(row.get("mobile"))).stream().findFirst().orElse(null);
    }

    /**
     * Logs in as the login screen does (LoginViewModel: send the SMS code, log in with it, keep
     * what the answer gives) and returns the user's record in the stand-in; edit it to give the
     * user a profile.
     */
    protected static Map<String, Object> login(String mobile) {
        LoginViewModel login = new LoginViewModel();
        server.store().table("sms_codes").removeIf(row -> mobile.equals(row.get("mobile")));
        login.sendVerifyCode(app(), mobile, null);
        waitFor(() -> smsCode(mobile) != null);
        login.login(app(), mobile, smsCode(mobile), "", null);
        waitFor(() -> user(mobile) != null && user(mobile).get("token").equals(PreferencesUtils.getString(app(), "token")));
        return user(mobile);
    }

    /** A user the stand-in knows (table "users": this phone, the token "token-" + phone, the fields given). */
    protected static Map<String, Object> knownUser(String mobile, Object... fields) {
        Map<String, Object> user = map("mobile", mobile, "token", "token-" + mobile);
        user.putAll(map(fields));
        return server.store().insert("users", user);
    }

    /** A user the stand-in knows (see knownUser), held by the app as logged in. */
    protected static Map<String, Object> signIn(String mobile, Object... fields) {
        return signIn(knownUser(mobile, fields));
    }

    /** The app holds this user as logged in (their token and id, as its login keeps them) from now on. */
    protected static Map<String, Object> signIn(Map<String, Object> user) {
        PreferencesUtils.putString(app(), "token", (String) user.get("token"));
        PreferencesUtils.putString(app(), "user_id", (String) user.get("id"));
        return user;
    }
}
