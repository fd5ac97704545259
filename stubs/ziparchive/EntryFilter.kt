// Stands in for ziparchive.EntryFilter: DEFAULT is okio ResourceFileSystem's entry predicate for jar
// roots (3.6; its private companion's keepPath: class files are left out of the index).
package ziparchive

import hidden.hiddenCall
import hidden.hiddenStatic
import okio.Path

object EntryFilter {
    private val RESOURCES: Class<*> = Class.forName("okio.internal.ResourceFileSystem")
    private val COMPANION: Class<*> = Class.forName("okio.internal.ResourceFileSystem\$Companion")

    @JvmField
    val DEFAULT: (ArchiveEntry) -> Boolean = { entry ->
        COMPANION.hiddenCall("keepPath", RESOURCES.hiddenStatic("Companion"), Path::class.java to entry.canonicalPath) as Boolean
    }
}
