// Stands in for actions.IndexedAction, a class R8 merged from several libraries' anonymous classes; kind 2
// is accompanist DrawablePainter's Drawable.Callback (0.32.0), which redraws the painter when its drawable
// invalidates and schedules the drawable's animation frames.
package actions

import android.graphics.drawable.Drawable
import hidden.hiddenNew

fun IndexedAction(kind: Int, target: Any): Drawable.Callback =
    Class.forName("com.google.accompanist.drawablepainter.DrawablePainter\$callback\$2\$1")
        .hiddenNew(Class.forName("com.google.accompanist.drawablepainter.DrawablePainter") to target) as Drawable.Callback
