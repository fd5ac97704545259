package app.analytics

/**
 * The user actions reported to analytics (trackEvent), each under its event name; logUserId adds
 * the account's user id to the event's parameters (not for the login and register prompts, which a
 * logged-out user sees).
 */
enum class AnalyticsEvent(val eventName: String, val logUserId: Boolean) {
    ADD_TO_QUEUE("ADD_TO_QUEUE", true),
    PLAY_FROM_QUEUE("PLAY_FROM_QUEUE", true),
    REMOVE_EPISODE("REMOVE_EPISODE", true),
    DOWNLOAD_EPISODE("DOWNLOAD_EPISODE", true),
    PLAYER_SEEKBAR("PLAYER_SEEKBAR", true),
    PATRONITE_CLICK("PATRONITE_CLICK", true),
    HOMESCREEN_RESUME_PODCAST("HOMESCREEN_RESUME_PODCAST", true),
    HOMESCREEN_FAVOURITES_SUBSCRIBE("HOMESCREEN_FAVOURITES_SUBSCRIBE", true),
    HOMESCREEN_FAVOURITES_LOGIN("HOMESCREEN_FAVOURITES_LOGIN", false),
    HOMESCREEN_FAVOURITES_REGISTER("HOMESCREEN_FAVOURITES_REGISTER", false),
    HOMESCREEN_QUEUE_LOGIN("HOMESCREEN_QUEUE_LOGIN", false),
    HOMESCREEN_QUEUE_REGISTER("HOMESCREEN_QUEUE_REGISTER", false),
}
