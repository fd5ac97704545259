// Stand-in for ExoPlayer's TimelineQueueNavigator (extension-mediasession 2.19.1) under its obfuscated
// name: b(player, windowIndex) is getMediaDescription.
package P2

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator

abstract class f_2(mediaSession: MediaSessionCompat) : TimelineQueueNavigator(mediaSession) {
    abstract fun b(player: Player, windowIndex: Int): MediaDescriptionCompat

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat = b(player, windowIndex)
}
