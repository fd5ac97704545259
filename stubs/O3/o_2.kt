// Stand-in for ExoPlayer's DataSource (ExoPlayer 2.19.1) under its obfuscated name.
package O3

typealias o_2 = com.google.android.exoplayer2.upstream.DataSource
