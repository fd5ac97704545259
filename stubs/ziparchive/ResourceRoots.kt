// Stands in for ziparchive.ResourceRoots: root is okio ResourceFileSystem's private ROOT path ("/").
package ziparchive

import okio.Path
import okio.Path.Companion.toPath

object ResourceRoots {
    @JvmField
    val root: Path = "/".toPath()
}
