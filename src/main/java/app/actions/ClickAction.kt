package app.actions

/** A click wrapper the composed clickable modifiers hand to clickable (kinds 1 to 17): invoking it calls the wrapped action. */
class ClickAction(@JvmField val action: Function0<*>, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        action.invoke()
    }
}
