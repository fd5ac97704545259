package app.player.ui

import kotlin.Unit

/** Result callback that ignores the loaded list. */
object EmptyListCallback : (List<String>) -> Unit {
    /**
     * EMPTY refers to the singleton itself so callers can pass it as a plain value.
     */
    val EMPTY: EmptyListCallback = this
    override fun invoke(it: List<String>) {
        /* intentionally no-op */
    }
}
