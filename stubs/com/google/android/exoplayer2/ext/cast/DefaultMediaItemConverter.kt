// Stand-in for ExoPlayer's cast extension DefaultMediaItemConverter (extension-cast 2.19.1 needs the
// Cast framework, which no registry serves): an item's uri and title as a cast queue item.
package com.google.android.exoplayer2.ext.cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem

class DefaultMediaItemConverter : MediaItemConverter {
    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val metadata = MediaMetadata()
        mediaItem.mediaMetadata.title?.let { metadata.D.putString("com.google.android.gms.cast.metadata.TITLE", it.toString()) }
        return MediaQueueItem(0, MediaInfo(mediaItem.localConfiguration?.uri?.toString(), metadata))
    }
}
