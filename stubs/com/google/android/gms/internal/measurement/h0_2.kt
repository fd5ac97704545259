// Stand-in for the obfuscated measurement client of Firebase Analytics (no registry serves it): the
// analytics instance's worker; c(task) runs a task such as l0_2 (set the user id) on it.
package com.google.android.gms.internal.measurement

import com.google.firebase.analytics.FirebaseAnalytics

class h0_2(@JvmField val analytics: FirebaseAnalytics) {
    fun c(task: Runnable) = task.run()
}
