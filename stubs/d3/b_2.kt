// Stand-in for ExoPlayer's Metadata (ExoPlayer 2.19.1) under its obfuscated name: C is the list of
// entries, an ICY entry given as h3.c_2.
package d3

import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo

class b_2(val metadata: Metadata) {
    @JvmField
    val C: List<Any> = (0 until metadata.length()).map { i ->
        val entry = metadata.get(i)
        if (entry is IcyInfo) h3.c_2(entry) else entry
    }
}
