package actions

import results.CallbackResult

/** A click wrapper app.compose2.ClickableModifierFactory2 hands to clickable (kinds 1, 4 to 8): a tap hands callback the result of its kind. */
class CallbackClickAction(@JvmField val kind: Int, @JvmField val callback: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (CallbackResult) -> Any?)(CallbackResult(kind))
    }
}
