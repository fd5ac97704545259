// Stand-in for ExoPlayer's Player (ExoPlayer 2.19.1) under its obfuscated name.
package H2

typealias J0_2 = com.google.android.exoplayer2.Player
