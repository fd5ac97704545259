// Stand-in for ExoPlayer's LoadErrorHandlingPolicy.LoadErrorInfo (ExoPlayer 2.19.1) under its
// obfuscated name.
package Q3

typealias y_2 = com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
