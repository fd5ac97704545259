/*
 * Bundles two Compose Paths and one PathMeasure, each created once per instance.
 */
package app.radio.ui

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

class PathDrawer {
    val checkPath: Path = Path()
    val pathMeasure: PathMeasure = PathMeasure()
    val pathToDraw: Path = Path()
}
