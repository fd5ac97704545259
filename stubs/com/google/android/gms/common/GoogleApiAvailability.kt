// Stand-in for Google Play services' GoogleApiAvailability (not served by any registry). There are
// no Play services here: every check answers SERVICE_MISSING (1), so no cast context is made.
package com.google.android.gms.common

import android.content.Context

class GoogleApiAvailability private constructor() {
    fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int = SERVICE_MISSING

    companion object {
        const val SUCCESS = 0
        const val SERVICE_MISSING = 1
        const val GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000

        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
