// Stand-in for Google Play services' GoogleApiAvailabilityLight under its obfuscated name: a is
// GOOGLE_PLAY_SERVICES_VERSION_CODE.
package e4

object f_2 {
    @JvmField
    val a = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
}
