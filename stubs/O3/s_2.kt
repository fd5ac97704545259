// Stand-in for ExoPlayer's DataSpec (ExoPlayer 2.19.1) under its obfuscated name.
package O3

typealias s_2 = com.google.android.exoplayer2.upstream.DataSpec
