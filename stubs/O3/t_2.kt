// Stand-in for ExoPlayer's Allocator (ExoPlayer 2.19.1) under its obfuscated name.
package O3

typealias t_2 = com.google.android.exoplayer2.upstream.Allocator
