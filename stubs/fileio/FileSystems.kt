// Stands in for fileio.FileSystems, a class R8 merged from okio statics: system is okio's
// FileSystem.SYSTEM.
package fileio

import okio.FileSystem

object FileSystems {
    @JvmStatic
    val system: FileSystem get() = FileSystem.SYSTEM
}
