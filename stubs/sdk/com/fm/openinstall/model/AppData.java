// Stand-in for the OpenInstall SDK (install/wake-up attribution; its servers can't be had here). Called members only.
package com.fm.openinstall.model;

public class AppData {
    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
