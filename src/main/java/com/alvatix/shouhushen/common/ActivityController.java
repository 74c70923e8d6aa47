/*
 * Activities stay in the list until removeActivity is called with the same instance; adding an
 * instance twice stores it twice, and each remove takes out one copy.
 */
package com.alvatix.shouhushen.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的 Activity
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
