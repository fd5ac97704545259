// Stand-in for Firebase Analytics' FirebaseAnalytics (no registry serves Firebase Analytics): it
// records in memory the events it is given (name, parameters and the user id set at that time), so
// that tests can read them.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.h0_2

class FirebaseAnalytics private constructor() {

    /** One logged event: its name, a copy of its parameters and the user id set when it was logged. */
    class Event(val name: String, val params: Bundle, val userId: String?)

    /** The measurement client under its obfuscated name; the app hands it the user id. */
    @JvmField
    val a: h0_2 = h0_2(this)

    @Volatile
    var userId: String? = null
        private set

    private val logged = ArrayList<Event>()

    /** The events logged so far, oldest first. */
    val events: List<Event>
        get() = synchronized(logged) { ArrayList(logged) }

    fun logEvent(name: String, params: Bundle?) {
        val copy = if (params != null) Bundle(params) else Bundle()
        synchronized(logged) { logged.add(Event(name, copy, userId)) }
    }

    /** logEvent under its obfuscated name, with the parameters first. */
    fun a(params: Bundle?, name: String) = logEvent(name, params)

    fun setUserId(id: String?) {
        userId = id
    }

    /** Forgets the events logged so far. */
    fun clear() = synchronized(logged) { logged.clear() }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance

        @JvmStatic
        internal fun shared(): FirebaseAnalytics = instance
    }
}
