// Stands in for converters.DefaultConverter, a class R8 merged from several libraries; toPath is okio's
// File.toOkioPath().
package converters

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object DefaultConverter {
    @JvmStatic
    fun toPath(file: File): Path = file.toOkioPath()
}
