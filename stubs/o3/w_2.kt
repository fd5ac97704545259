// Stand-in for ExoPlayer's MediaPeriod (ExoPlayer 2.19.1) under its obfuscated name.
package o3

import com.google.android.exoplayer2.source.MediaPeriod

typealias w_2 = MediaPeriod
