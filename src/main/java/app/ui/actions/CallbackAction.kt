package app.ui.actions

/** Runs two callbacks in turn (kind 26: the sleep-timer menu closes, then the time picker opens). */
class CallbackAction(
    @JvmField val first: Function0<*>,
    @JvmField val kind: Int,
    @JvmField val second: Function0<*>,
) : Function0<Unit> {

    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
