package B

/**
 * A remembered callback wrapper (kind 19 a pull-to-refresh's onRefresh, 24 a row's click): invoking
 * it calls the wrapped action.
 */
class l_2(@JvmField val action: Function0<*>, @JvmField val kind: Int) : Function0<Unit> {

    override fun invoke() {
        action.invoke()
    }
}
