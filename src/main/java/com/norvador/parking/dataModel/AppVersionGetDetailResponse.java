/*
 * Read-only version-check result: a forced-upgrade flag, an int upgrade mode, the version number
 * as text and its description.
 */
package com.norvador.parking.dataModel;

/**
 * 最新版本信息（appVersion/getDetail）。
 */
public class AppVersionGetDetailResponse {
    private boolean forceUpgrade;
    private int upgradeMode;
    private String versionNo;
    private String describe;

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public int getUpgradeMode() {
        return upgradeMode;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public String getDescribe() {
        return describe;
    }
}
