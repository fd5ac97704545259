/*
 * Defines five fixed MainTab constants, each pairing a string key with a drawable icon id and a
 * string resource id, which are passed unchanged to the TabBase constructor.
 */
package app.compose2;

import app.R;

public final class MainTab extends TabBase {
    public static final MainTab LIVE = new MainTab("357_live", R.drawable.ic_tab_music_note, R.string.tab_live);
    public static final MainTab DRAWER = new MainTab("drawer", R.drawable.ic_tab_menu, R.string.tab_drawer);
    public static final MainTab MESSAGES = new MainTab("messages", R.drawable.ic_tab_mail, R.string.tab_messages);
    public static final MainTab PODCASTS = new MainTab("podcasts", R.drawable.ic_tab_podcast, R.string.tab_podcasts);
    public static final MainTab SCHEDULE = new MainTab("schedule", R.drawable.ic_tab_schedule, R.string.tab_schedule);

    /**
     * Arguments are the key, the icon drawable id and the label string id, in that order.
     */
    public MainTab(String str, int i, int i2) {
        super(str, i, i2);
    }
}
