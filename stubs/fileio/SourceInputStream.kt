// Stands in for fileio.SourceInputStream, a class R8 merged from input streams over okio sources;
// kind 1 is okio's BufferedSource.inputStream().
package fileio

import java.io.InputStream
import okio.BufferedSource

fun SourceInputStream(source: BufferedSource, kind: Int): InputStream = source.inputStream()
