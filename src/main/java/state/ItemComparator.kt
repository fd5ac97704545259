package state

import app.model.Schedule

/** Comparators the app sorts with; kind 10 orders schedule entries by their start. */
class ItemComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as Schedule).start_at, (b as Schedule).start_at)
}
