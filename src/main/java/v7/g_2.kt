package v7

/** Default item callback of a selection group: does nothing. */
object g_2 {
    @JvmField
    val C: Function1<Any?, Unit> = {}
}
