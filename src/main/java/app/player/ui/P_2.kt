package app.player.ui

/**
 * Opens a section row's item (its details): the card's tap hands the item to open.
 */
class P_2(@JvmField val open: Function1<Any?, Any?>) : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? = open(item)
}
