package app.model

/** Where a podcast was selected from; handed along with a selection (no member of it is read). */
class PlaybackOrigin
