/*
 * Keeps a process-wide list of open activities through weak references, so the list never keeps an
 * activity alive.
 */
package com.norvador.parking.util;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 已打开页面的记录（弱引用，已销毁的页面自动剔除）。
 */
public class ScreenManager {

    private static final ScreenManager INSTANCE = new ScreenManager();

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ScreenManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            Activity a = it.next().get();
            // Each add first removes cleared, finishing and same-instance entries, so an activity
            // appears at most once, at the end.
            if (a == null || a.isFinishing() || a == activity) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
