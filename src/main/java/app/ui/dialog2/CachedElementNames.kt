package app.ui.dialog2

/** A descriptor that keeps the set of its element names. */
interface CachedElementNames {
    val elementNames: Set<String>
}
