/*
 * Opens the security center's permission editor with this app's package as the "extra_pkgname"
 * extra.
 */
package com.norvador.parking.zhichi;

import android.content.Context;
import android.content.Intent;

/** MIUI 的应用权限编辑页（V6 起；更早的版本进入应用详情页）。 */
public class MiuiUtils {

    public static void applyMiuiPermission(Context context) {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR");
        editor.putExtra("extra_pkgname", context.getPackageName());
        // v8 and v6 are copies of editor, so both carry its action and extra and differ only in
        // the target class.
        Intent v8 = new Intent(editor).setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity");
        Intent v6 = new Intent(editor).setClassName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        // The order matters: PermissionsEditorActivity is tried first, then
        // AppPermissionsEditorActivity, and the app details page last, through startFirst's
        // fallback.
        RomUtils.startFirst(context, v8, v6);
    }
}
