package L7

/** An author's tap (ComposedModifierFactory's last branch, kind 1): hands the author to the callback. */
class ItemClickLambda(
    @JvmField val callback: Function1<*, *>,
    @JvmField val item: Any?,
    @JvmField val kind: Int
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke(item)
    }
}
