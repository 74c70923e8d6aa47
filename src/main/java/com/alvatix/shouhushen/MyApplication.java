/*
 * Sets up process-wide state when the app starts: keeps a static handle to the Application, then
 * initialises the utility library, ARouter routing and WebRepository. It also registers default
 * SmartRefreshLayout header and footer factories; code elsewhere reaches the Application through
 * getInstance.
 */
package com.alvatix.shouhushen;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvatix.shouhushen.repository.WebRepository;
import com.blankj.utilcode.util.Utils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, before any of the library setup below runs.
        instance = this;
        Utils.init(this);
        ARouter.init(this);
        WebRepository.init(this);
        // Every SmartRefreshLayout without its own header gets a ClassicsHeader; the next line
        // does the same for the load-more footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
