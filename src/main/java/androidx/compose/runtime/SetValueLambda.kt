/*
 * Zero-argument action bound to one MutableState that either reads it (switchId 0, returned as a
 * List) or writes a fixed value: true for 2, 3 and 7, null for 4 and 6, and false for 1 and any id
 * not otherwise listed. Id 5 replaces the value with a filtered copy of the podcasts it holds.
 */
package androidx.compose.runtime

import E6.p_2
import shared.ComposeRetain
import app.model.Podcast

// switchId selects which value is written to the shared state.
class SetValueLambda(val state: MutableState<*>, val switchId: Int) : p_2<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        val holder = state as MutableState<Any?>
        val i = switchId
        when (i) {
            0 -> {
                return holder.value as List<*>
            }
            1 -> {
                holder.value = false
            }
            2 -> {
                holder.value = true
            }
            3 -> {
                holder.value = true
            }
            4 -> {
                holder.value = null
            }
            5 -> {
                // Fails with ClassCastException unless the current value is an Iterable whose
                // items are all Podcast.
                val current = holder.value
                val value = current as Iterable<*>
                // Kept podcasts go into a new list in their original order.
                val list = ArrayList<Any?>()
                for (item in value) {
                    val p = item as Podcast
                    var b = true
                    val ids = ComposeRetain.playlist
                    // A podcast is kept only if its id is in ComposeRetain.playlist; when it is null
                    // the result is an empty list.
                    if (ids != null && p.id in ids) {
                    } else {
                        b = false
                    }
                    if (b) {
                        list.add(item)
                    }
                }
                holder.value = list
            }
            6 -> {
                holder.value = null
            }
            7 -> {
                holder.value = true
            }
            else -> {
                holder.value = false
            }
        }
        return Unit
    }
}
