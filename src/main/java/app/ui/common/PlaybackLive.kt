package app.ui.common

import android.support.v4.media.MediaMetadataCompat

/** True for the live stream, whose media id is "1". */
fun MediaMetadataCompat.isPlaybackLive(): Boolean =
    getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == "1"
