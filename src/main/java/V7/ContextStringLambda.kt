package V7

import android.content.Context
import intents.createShareIntent

/** A share tap (ComposedModifierFactory kind 8): sends the text to another app. */
class ContextStringLambda(@JvmField val text: String, @JvmField val context: Context) : Function0<Unit> {
    override fun invoke() {
        context.startActivity(createShareIntent(text))
    }
}
