// Stand-in for the Cast framework's OptionsProvider (com.google.android.gms.cast.framework, not
// served by any registry) under the name the code uses.
package castframework

import android.content.Context

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions

    fun getAdditionalSessionProviders(context: Context): List<com.google.android.gms.internal.cast.f_2>?
}
