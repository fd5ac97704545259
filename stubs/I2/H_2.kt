// Stand-in for ExoPlayer's PlayerId (ExoPlayer 2.19.1) under its obfuscated name.
package I2

typealias H_2 = com.google.android.exoplayer2.analytics.PlayerId
