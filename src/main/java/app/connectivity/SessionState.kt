package app.connectivity

/** The sleep timer's setting: after 15, 30 or 60 minutes, at a chosen time, or at the end of the podcast or the program. */
enum class SessionState {
    STATE_15_MIN,
    STATE_30_MIN,
    STATE_60_MIN,
    STATE_OWN,
    STATE_END_PODCAST,
    STATE_END_SCHEDULE,
}
