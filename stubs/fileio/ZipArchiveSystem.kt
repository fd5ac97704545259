// Stands in for fileio.ZipArchiveSystem, the decompiler's name for okio's ZipFileSystem (3.6, internal
// constructor): the archive at zipPath with its index of entries (okio 3.6 also takes the archive's
// comment, which the merged code does not read: null).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package fileio

import okio.FileSystem
import okio.Path
import okio.ZipFileSystem
import okio.internal.ZipEntry

fun ZipArchiveSystem(zipPath: Path, fileSystem: FileSystem, index: Map<Path, Any>): FileSystem =
    ZipFileSystem(zipPath, fileSystem, index as Map<Path, ZipEntry>, null)
