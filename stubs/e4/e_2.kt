// Stand-in for Google Play services' GoogleApiAvailability under its obfuscated name: d is the
// instance, b(context, version) isGooglePlayServicesAvailable.
package e4

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability

class e_2 private constructor() {
    fun b(context: Context, minApkVersion: Int): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, minApkVersion)

    companion object {
        @JvmField
        val d = e_2()
    }
}
