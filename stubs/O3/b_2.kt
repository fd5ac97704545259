// Stand-in for ExoPlayer's AssetDataSource.AssetDataSourceException (ExoPlayer 2.19.1) under its
// obfuscated name.
package O3

typealias b_2 = com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException
