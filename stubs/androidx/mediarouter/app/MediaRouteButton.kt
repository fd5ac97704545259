// Stand-in for androidx.mediarouter's MediaRouteButton (mediarouter is not served by any registry).
// There is no cast device here, so no route is ever available and the button stays hidden, as the
// real one does while no route can be picked.
package androidx.mediarouter.app

import android.content.Context
import android.view.View

class MediaRouteButton(context: Context) : View(context) {
    init {
        visibility = GONE
    }
}
