package app.playback

/** The states of the song source (SongLoader) as its songs load. */
enum class Callback {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR,
}
