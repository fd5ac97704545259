// Stand-in for ExoPlayer's NoOpCacheEvictor (ExoPlayer 2.19.1) under its obfuscated name.
package P3

typealias u_2 = com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
