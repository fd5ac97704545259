/*
 * Creates a MediaRouteButton inside a ContextThemeWrapper, with two shared instances in the
 * companion: count 0 for the dark factory and 1 for the light one. A nonzero count uses one theme
 * and sets a d_2 click listener built from the unwrapped context. Zero uses the other theme and
 * sets no listener. Both paths style the button with ButtonStyler using the themed context.
 */
package app.main.ui

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.d_2
import widget.ButtonStyler

class MediaRouteButtonFactory(@JvmField val baseShuffleCount: Int) : Function1<Context, MediaRouteButton> {

    companion object {
        @JvmField
        val darkButtonFactory = MediaRouteButtonFactory(0)

        @JvmField
        val lightButtonFactory = MediaRouteButtonFactory(1)
    }

    override fun invoke(context: Context): MediaRouteButton {
        return createMediaRouteButton(context)
    }

    fun createMediaRouteButton(context: Context): MediaRouteButton {
        val button: MediaRouteButton

        if (this.baseShuffleCount != 0) {
            val dlight = ContextThemeWrapper(context, 2131886282)
            button = MediaRouteButton(dlight)

            val clicker = d_2(1, context)
            button.setOnClickListener(clicker)
            ButtonStyler.apply(dlight, button)
            return button
        }
        val ldark = ContextThemeWrapper(context, 2131886283)
        button = MediaRouteButton(ldark)
        ButtonStyler.apply(ldark, button)
        return button
    }

}
