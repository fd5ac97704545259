// Stand-in for ExoPlayer's DefaultExtractorsFactory (ExoPlayer 2.19.1) under its obfuscated name.
package Q2

typealias k_2 = com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
