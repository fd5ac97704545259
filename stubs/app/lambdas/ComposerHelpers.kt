// Stands in for the R8 outline class c.b_2 under the readable name the code imports it by
// (app.lambdas.ComposerHelpers). Here are the members the cache writers call:
//   save(prefs, key, value) / putString(prefs, key, value): prefs.edit().putString(key, value).apply().
package app.lambdas

import android.content.SharedPreferences

object ComposerHelpers {
    @JvmStatic
    fun save(prefs: SharedPreferences, key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }
}
