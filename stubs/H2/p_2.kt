// Stand-in for ExoPlayer's PlaybackException (ExoPlayer 2.19.1) under its obfuscated name.
package H2

typealias p_2 = com.google.android.exoplayer2.PlaybackException
