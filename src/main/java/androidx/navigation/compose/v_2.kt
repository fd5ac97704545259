/*
 * Finishes a navigation transition once it has settled. When the current state equals its target,
 * every visible entry goes to navigator.b().b, and entryMap keeps only the key equal to the target
 * entry's H. Each invoke builds a fresh copy through e and runs h on it.
 */
package androidx.navigation.compose

import v1.*
import H.k1_2
import H.t1_2
import N6.E_2
import v1.l_2
import animation.s0_2

class v_2(
    val currentEntryState: s0_2,
    val entryMap: MutableMap<Any?, Any?>,
    val visibleEntries: t1_2<Any?>,
    val navigator: i_2,
    completion: u6.a_2?
) : w6.i_2(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (e(scope as E_2, continuation as u6.a_2) as v_2).h(Unit)
    }

    override fun e(value: Any?, completion: u6.a_2): u6.a_2 {
        return v_2(currentEntryState, entryMap, visibleEntries, navigator, completion)
    }

    override fun h(result: Any?): Any? {
        q6.o_2.b(result)
        val currentEntry = currentEntryState.b()
        // When the current and target states differ, h returns Unit without touching the visible
        // entries or the map.
        val targetState: k1_2 = currentEntryState.c
        // Once the current and target states match, complete the visible entries
        // and drop every map entry except the one keyed by the target entry's id
        if (currentEntry == targetState.value) {
            val visibleEntriesList = visibleEntries.value as List<l_2>
            for (entry in visibleEntriesList) {
                navigator.b().b(entry)
            }
            // Keys are gathered first and removed afterwards, since removing from entryMap while
            // iterating it could throw ConcurrentModificationException. For keys {a, b} with
            // target H equal to b, only a is removed.
            val toRemove = LinkedHashMap<Any?, Any?>()
            for ((key, value) in entryMap) {
                if (key != (targetState.value as l_2).H) {
                    toRemove[key] = value
                }
            }
            for ((key, _) in toRemove) {
                entryMap.remove(key)
            }
        }
        return Unit
    }
}
