// Stand-in for ExoPlayer's cast extension MediaItemConverter (extension-cast 2.19.1 needs the Cast
// framework, which no registry serves).
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

interface MediaItemConverter {
    fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem
}
