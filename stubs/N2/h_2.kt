// Stand-in for ExoPlayer's DefaultDrmSessionManager (ExoPlayer 2.19.1) under its obfuscated name.
package N2

typealias h_2 = t_2
