package app.screen

/**
 * The screens reported to analytics as "screen_view" events (logScreenView), each with the
 * screen_name it is reported under.
 */
enum class ScreenType(val screenName: String) {
    HOMESCREEN("homescreen"),
    MENU("menu"),
    PODCASTS_TODAY("podcasts_today"),
    PLAYLIST("playlist"),
    WEBVIEW_357("webview_357"),
    ANDROID_AUTO_LIVE("android_auto_live"),
    ANDROID_AUTO_FAVOURITES("android_auto_favourites"),
    ANDROID_AUTO_QUEUE("android_auto_queue"),
    ANDROID_AUTO_PODCASTS_TODAY("android_auto_podcasts_today"),
    ANDROID_AUTO_PODCASTS_AUTHORS("android_auto_podcasts_authors"),
    ANDROID_AUTO_PODCASTS_PROGRAMS("android_auto_podcasts_programs"),
}
