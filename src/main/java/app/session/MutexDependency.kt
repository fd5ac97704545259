/*
 * Pairs a mutex with a subscriber that starts as null and may be reassigned. equals and hashCode
 * compare both fields. The hash is mutex.hashCode() * 31 plus the subscriber's hash, or 0 when it
 * is null, so reassigning subscriber changes the hash.
 */
package app.session

import V6.a_2
import V6.d_2
import a5.j_2

class MutexDependency constructor(mutex: d_2) {
    val mutex: a_2
    var subscriber: j_2?

    init {
        subscriber = null
        this.mutex = mutex
    }

    override fun toString(): String {
        return "Dependency(mutex=$mutex, subscriber=$subscriber)"
    }

    override fun hashCode(): Int {
        val hashCode = mutex.hashCode() * 31
        val obj = subscriber
        return hashCode + (obj?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MutexDependency) {
            return false
        }
        val that: MutexDependency = other
        if (mutex != that.mutex) {
            return false
        }
        return subscriber == that.subscriber
    }
}
