// Stand-in for the OpenInstall SDK (install/wake-up attribution; its servers can't be had here). Called members only.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
