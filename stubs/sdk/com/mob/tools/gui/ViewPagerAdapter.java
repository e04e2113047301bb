// Stand-in for ShareSDK/MobTools (Mob share client; the share platforms and Mob servers can't be had here). Called members only.
package com.mob.tools.gui;

/** Only held as a field type by the app. */
public abstract class ViewPagerAdapter {
}
