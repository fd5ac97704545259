package results

/** What a tap hands the callback of app.compose2.ClickableModifierFactory2: which click wrapper fired (its kind). */
class CallbackResult(@JvmField val kind: Int)
