// Stand-in for an obfuscated measurement task of Firebase Analytics (no registry serves it): kind 0,
// the only one the app creates, sets the user id (null clears it).
package com.google.android.gms.internal.measurement

class l0_2(private val measurement: h0_2, private val value: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> measurement.analytics.setUserId(value as String?)
            else -> throw IllegalArgumentException("measurement task $kind")
        }
    }
}
