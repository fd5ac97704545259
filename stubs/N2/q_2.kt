// Stand-in for ExoPlayer's DrmSessionEventListener (ExoPlayer 2.19.1) under its obfuscated name.
package N2

typealias q_2 = com.google.android.exoplayer2.drm.DrmSessionEventListener
