package app.connectivity

import android.support.v4.media.MediaMetadataCompat

/** How far the item plays: its metadata, the played fraction and the "position / duration" label. */
data class PlaybackProgress(val metadata: MediaMetadataCompat?, val progress: Float?, val label: String?)
