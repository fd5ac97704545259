// Stand-in for ExoPlayer's IcyInfo (the ICY metadata of a stream, ExoPlayer 2.19.1) under its
// obfuscated name: D is the stream title.
package h3

import com.google.android.exoplayer2.metadata.icy.IcyInfo

class c_2(val info: IcyInfo) {
    @JvmField
    val D: String? = info.title
}
