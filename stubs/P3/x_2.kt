// Stand-in for ExoPlayer's SimpleCache (ExoPlayer 2.19.1) under its obfuscated name.
package P3

typealias x_2 = com.google.android.exoplayer2.upstream.cache.SimpleCache
