package app.content

import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.BufferedSource

/**
 * Extra-field handler of a central directory entry: reads the zip64 record (header id 0x0001),
 * replacing each 32-bit field that was saturated at 0xffffffff by its 64-bit value.
 */
class Zip64ExtraReader(
    private val hasZip64Extra: Ref.BooleanRef,
    private val requiredZip64ExtraSize: Long,
    private val size: Ref.LongRef,
    private val source: BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val offset: Ref.LongRef,
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 0x0001) {
            return
        }
        if (hasZip64Extra.element) {
            throw IOException("bad zip: zip64 extra repeated")
        }
        hasZip64Extra.element = true
        if (dataSize < requiredZip64ExtraSize) {
            throw IOException("bad zip: zip64 extra too short")
        }
        if (size.element == 0xffffffffL) {
            size.element = source.readLongLe()
        }
        if (compressedSize.element == 0xffffffffL) {
            compressedSize.element = source.readLongLe()
        }
        if (offset.element == 0xffffffffL) {
            offset.element = source.readLongLe()
        }
    }
}
