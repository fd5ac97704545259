// Stands in for okio's extra-field handler of a zip local file header under its R8-obfuscated
// name (s7.f_2, kind 0): reads the extended timestamp record (header id 0x5455) into the
// modified / accessed / created refs, in milliseconds.
package s7

import java.io.IOException
import okio.BufferedSource

class f_2(
    private val source: BufferedSource,
    private val lastModified: E6.D_2,
    private val lastAccessed: E6.D_2,
    private val created: E6.D_2,
    private val kind: Int
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 0x5455) {
            return
        }
        if (dataSize < 1L) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        val flags = source.readByte().toInt() and 0xff
        val hasLastModified = (flags and 0x1) == 0x1
        val hasLastAccessed = (flags and 0x2) == 0x2
        val hasCreated = (flags and 0x4) == 0x4
        var requiredSize = 1L
        if (hasLastModified) requiredSize += 4L
        if (hasLastAccessed) requiredSize += 4L
        if (hasCreated) requiredSize += 4L
        if (dataSize < requiredSize) {
            throw IOException("bad zip: extended timestamp extra too short")
        }
        if (hasLastModified) lastModified.C = source.readIntLe() * 1000L
        if (hasLastAccessed) lastAccessed.C = source.readIntLe() * 1000L
        if (hasCreated) created.C = source.readIntLe() * 1000L
    }
}
