// Stand-in for ExoPlayer's MediaItem.LiveConfiguration (ExoPlayer 2.19.1) under its obfuscated name:
// its constructor's form (targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed,
// maxPlaybackSpeed) built through the real builder.
package H2

import com.google.android.exoplayer2.MediaItem

class e0_2(targetOffsetMs: Long, minOffsetMs: Long, maxOffsetMs: Long, minPlaybackSpeed: Float, maxPlaybackSpeed: Float) {
    val configuration: MediaItem.LiveConfiguration = MediaItem.LiveConfiguration.Builder()
        .setTargetOffsetMs(targetOffsetMs)
        .setMinOffsetMs(minOffsetMs)
        .setMaxOffsetMs(maxOffsetMs)
        .setMinPlaybackSpeed(minPlaybackSpeed)
        .setMaxPlaybackSpeed(maxPlaybackSpeed)
        .build()
}
