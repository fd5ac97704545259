// Stand-in for ExoPlayer's MediaSourceEventListener (ExoPlayer 2.19.1) under its obfuscated name.
package o3

import com.google.android.exoplayer2.source.MediaSourceEventListener

typealias F_2 = MediaSourceEventListener
