package com.alvatix.shouhushen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.common.LoadingFragment;
import com.alvatix.shouhushen.wxapi.WXPayEntryActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in backend runs (and the app points at it) before the
 * application is created (AppTestRunner); each test starts from an empty backend and from the
 * library singletons a fresh process would have. Below, the steps every area's tests take: stand-in
 * rows, starting screens, a user's taps and typing, waiting for the app's answers, reading toasts.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final StandInServer server = StandInServer.start();

    /** The controllers of the activities start(...) made in this test, for their later lifecycle. */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /**
     * ARouter's pool, where its interceptors (the app's login check) decide a navigation off the
     * main thread: a pool of its own that counts the tasks not yet done, so idle() can wait for them.
     */
    private static final AtomicInteger routing = new AtomicInteger();
    private static final ThreadPoolExecutor routerPool = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
        @Override
        public void execute(Runnable task) {
            routing.incrementAndGet();
            super.execute(() -> {
                try {
                    task.run();
                } finally {
                    routing.decrementAndGet();
                }
            });
        }
    };

    @Before
    public void freshProcess() throws Exception {
        server.store().clear();
        controllers.clear();
        Application app = app();
        // ARouter and EventBus keep their first process's state in statics; a new test is a new process.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
        setStatic(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "executor", routerPool);
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(LoadingFragment.class, "instance", null);
        setStatic(V2TIMManager.class, "instance", null);
        // ButterKnife takes one click per frame: a click turns a static flag off until a post turns
        // it on again, and a post a finished test left behind never runs.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---- the stand-in's records

    /** Inserts a record into a table of the stand-in (its Store) from key, value pairs; returns it as stored. */
    protected static Map<String, Object> row(String table, Object... keyValues) {
        return server.store().insert(table, map(keyValues));
    }

    /** A map from key, value pairs, in their order. */
    protected static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    // ---- screens

    /** The intent a route (built as the app builds it) starts. */
    protected static Intent route(Postcard postcard) {
        postcard.navigation(app());
        return nextScreen();
    }

    /** Opens the screen a route leads to, as the app's own navigation does. */
    protected static <T extends Activity> T open(Postcard postcard) {
        return start(route(postcard));
    }

    protected static <T extends Activity> T open(String path) {
        return open(ARouter.getInstance().build(path));
    }

    /** Starts (creates, starts, resumes) the activity an intent names, e.g. the next screen the app asked for. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        assertNotNull("no activity was started", intent);
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The controller of an activity start(...) started: leaving it, coming back, rotating, destroying. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        ActivityController<T> controller = (ActivityController<T>) controllers.get(activity);
        assertNotNull("not started by start(...)", controller);
        return controller;
    }

    /** The screen that started another one for a result gets what that one finished with. */
    protected static void answer(Activity caller, Activity called) {
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
    }

    /** The next activity the app started from the application context, permission requests aside. */
    protected static Intent nextScreen() {
        Intent next;
        idle();
        do {
            next = shadowOf(app()).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next;
    }

    // ---- a user's taps and typing

    /** Taps a view as a user does: one tap a frame (ButterKnife ignores a second in the same one), then the frame runs. */
    protected static void click(View view) {
        idle();
        assertTrue("nothing took the tap", view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Presses the confirm button of the latest dialog (DialogUtil's). */
    protected static void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBt));
    }

    /** Types into a field (it replaces what the field held). */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // ---- what the screen shows

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** The first view, depth first, that is of this type, or null. */
    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** The first view, depth first, that matches, or null. */
    protected static View find(View root, Predicate<View> which) {
        if (which.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item view at a position of a list, once the app has filled the list and laid it out that far. */
    protected static View itemView(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The text of the latest toast, or null: utilcodex ToastUtils shows it in a view of its own (its
     * first text), a plain toast has its text.
     */
    protected static String toast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        if (view == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = find(view, TextView.class);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until the latest toast says this. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    // ---- waiting

    /** Waits for the navigations ARouter is deciding, then runs the main looper (tasks due now). */
    protected static void idle() {
        do {
            for (int i = 0; routing.get() > 0; i++) {
                assertTrue("a navigation did not finish", i < 10000);
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (routing.get() > 0);
    }

    /**
     * Runs the main looper until the condition holds, the device's clock going on with real time
     * (the stand-in answers on io threads; screens and the camera SDK post delayed work).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out; latest toast: " + toast());
    }

    // ---- outside the app

    /**
     * WeChat reports a payment's result to the app's entry screen, as its client does on a phone
     * (WeChat is absent here: whether it took the money, the test sets on the stand-in's order).
     */
    protected static void weChatAnswers(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = extData;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        Intent intent = new Intent(app(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX);
        assertTrue(start(intent).isFinishing());
    }
}
