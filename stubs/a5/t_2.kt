// Stands in for the R8-obfuscated name of okio.FileMetadata (a5.t_2): the constructor and the
// fields read from it.
package a5

import okio.FileMetadata

typealias t_2 = FileMetadata

val FileMetadata.b: Boolean get() = isRegularFile
val FileMetadata.c: Boolean get() = isDirectory
val FileMetadata.e: Long? get() = size
val FileMetadata.g: Long? get() = lastModifiedAtMillis
