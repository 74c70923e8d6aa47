package com.alvatix.shouhushen.ui.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.AppTest;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the personal part 2 tests: a logged-in user, routing, waiting for answers. */
public abstract class Personal2Support extends AppTest {

    /** ButterKnife's click debounce is re-enabled by a post that a finished test's looper drops. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A stored user whose token the app sends, as after a login. */
    protected Map<String, Object> login(String mobile, String nickname) {
        Map<String, Object> user = new HashMap<>();
        user.put("mobile", mobile);
        user.put("nickname", nickname);
        user.put("token", "token-" + mobile);
        return switchTo(server.store().insert("users", user));
    }

    /** Makes the app send this user's token from now on. */
    protected Map<String, Object> switchTo(Map<String, Object> user) {
        app().getSharedPreferences("shouhushen", Context.MODE_PRIVATE).edit().putString("token", (String) user.get("token")).commit();
        return user;
    }

    protected Map<String, Object> insert(String table, Object... keyValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return server.store().insert(table, row);
    }

    /** Opens the screen a route leads to, as the app's own navigation does. */
    protected <T extends Activity> T open(String path) {
        ARouter.getInstance().build(path).navigation(app());
        return start(shadowOf(app()).getNextStartedActivity());
    }

    /** Starts the activity an intent names (the next screen the app asked for). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T start(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (answers come on io threads). */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the screen shows the text somewhere. */
    protected void waitForText(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
    }

    protected static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest utilcode toast (it shows its own view). */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(ShadowToast.getLatestToast().getView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    protected void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** Presses a button of the latest dialog (DialogUtil's confirmBt / cancelBtn). */
    protected void confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(com.alvatix.shouhushen.R.id.confirmBt).performClick();
    }

    /** The item view at a position of a list, laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
