package playback

import android.support.v4.media.MediaBrowserCompat

/** Subscription to a node of the music service's media tree. */
class SubscriptionListener : MediaBrowserCompat.SubscriptionCallback()
