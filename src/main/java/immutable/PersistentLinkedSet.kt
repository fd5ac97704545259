/*
 * A read-only set view over a persistent hash map. Membership and size come straight from the
 * map's keys, and iteration starts at token.
 */
package immutable

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import collections.KeyedItem
import markers.Sentinel

class PersistentLinkedSet(val token: Any?, val altToken: Any?, val hashMap: PersistentHashMap<Any?, Any?>): AbstractSet<Any?>(), KeyedItem {
    override fun contains(element: Any?): Boolean {
        return hashMap.containsKey(element)
    }

    override val size: Int
        get() = hashMap.size

    override fun iterator(): Iterator<Any?> {
        return PersistentLinkedSetIterator(token, hashMap)
    }

    companion object {
        /**
         * Both tokens are Sentinel.NULL and the map is empty, so size is 0.
         */
        @JvmField
        val EMPTY = PersistentLinkedSet(Sentinel.NULL, Sentinel.NULL, PersistentHashMap.emptyOf<Any?, Any?>())
    }
}
