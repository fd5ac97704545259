package app.animation

/** Remembered item callback of AboutScreenKt.SelectionGroup (kind 10): hands the item on. */
class N_2(private val kind: Int, private val callback: Function1<*, *>) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?).invoke(item)
    }
}
