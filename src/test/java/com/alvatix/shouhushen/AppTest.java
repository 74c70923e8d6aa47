package com.alvatix.shouhushen;

import android.app.Application;

import com.alvatix.shouhushen.common.LoadingFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * Base of the app's tests: the stand-in backend runs (and the app points at it) before the
 * application is created (AppTestRunner); each test starts from an empty backend and from the
 * library singletons a fresh process would have.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {

    protected static final StandInServer server = StandInServer.start();

    @Before
    public void freshProcess() throws Exception {
        server.store().clear();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter and EventBus keep their first process's state in statics; a new test is a new process.
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);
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
}
