// Stands in for support.IoSupport, a class R8 merged from okio statics: buffer is Okio.buffer, readEntry
// and buildIndex are okio's zip readers (okio.internal.ZipFilesKt, 3.6; buildIndex is private there),
// toHex is the hex form okio's zip errors print.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package support

import hidden.hiddenCall
import okio.BufferedSource
import okio.Path
import okio.Source
import okio.buffer
import okio.internal.readEntry
import ziparchive.ArchiveEntry

object IoSupport {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()

    @JvmStatic
    fun readEntry(source: BufferedSource): ArchiveEntry = ArchiveEntry(source.readEntry())

    @JvmStatic
    fun buildIndex(entries: List<ArchiveEntry>): Map<Path, Any> =
        Class.forName("okio.internal.ZipFilesKt").hiddenCall("buildIndex", null, List::class.java to entries.map { it.entry }) as Map<Path, Any>

    @JvmStatic
    fun toHex(value: Int): String = "0x" + value.toString(16)
}
