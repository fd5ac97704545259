// Stands in for ziparchive.EntryFilter: DEFAULT is okio ResourceFileSystem's entry predicate for jar
// roots (keepPath: class files are left out of the index).
package ziparchive

object EntryFilter {
    @JvmField
    val DEFAULT: (ArchiveEntry) -> Boolean = { entry -> !entry.canonicalPath.name.endsWith(".class", ignoreCase = true) }
}
