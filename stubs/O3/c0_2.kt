// Stand-in for ExoPlayer's TransferListener (ExoPlayer 2.19.1) under its obfuscated name.
package O3

typealias c0_2 = com.google.android.exoplayer2.upstream.TransferListener
