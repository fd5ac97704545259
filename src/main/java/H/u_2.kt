package H

import app.model.Schedule

/** The app's comparator lambda; kind 12 orders a schedule day's entries by their start. */
class u_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        compareValues((a as Schedule).start_at, (b as Schedule).start_at)
}
