// Stands in for ziparchive.ArchiveEntry, the decompiler's name for okio's internal ZipEntry (3.6): a
// central-directory record as support.IoSupport.readEntry reads it, with the members the merged code uses.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ziparchive

import okio.Path
import okio.internal.ZipEntry

class ArchiveEntry(val entry: Any) {
    val offset: Long get() = (entry as ZipEntry).offset
    val canonicalPath: Path get() = (entry as ZipEntry).canonicalPath
}
