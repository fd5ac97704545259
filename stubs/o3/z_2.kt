// Stand-in for ExoPlayer's MediaSource.MediaPeriodId (ExoPlayer 2.19.1) under its obfuscated name.
package o3

import com.google.android.exoplayer2.source.MediaSource

typealias z_2 = MediaSource.MediaPeriodId
