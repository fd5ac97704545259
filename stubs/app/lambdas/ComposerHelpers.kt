// Stands in for the R8 outline class c.b_2 under the readable name the code imports it by
// (app.lambdas.ComposerHelpers). Here are the members the cache writers call:
//   save(prefs, key, value) / putString(prefs, key, value): prefs.edit().putString(key, value).apply().
// and the Compose layout outlines, which hand on to c.b_2's: updateCompositeKeyHash (v),
// newSkippableUpdater / updater (m), materializeAndStartGroup / materialize (w), endLayoutGroups /
// endNodeGroups (x), rememberMutableInteractionSource (t), rememberScopeCanceller (k).
package app.lambdas

import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope

object ComposerHelpers {
    @JvmStatic
    fun save(prefs: SharedPreferences, key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun putString(prefs: SharedPreferences, key: String?, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Function2<*, *, *>) =
        c.b_2.v(hash, composer, value, block)

    @JvmStatic
    fun newSkippableUpdater(composer: Composer, name: String, value: Composer): Any = c.b_2.m(composer, name, value)

    @JvmStatic
    fun updater(composer: Composer, name: String, value: Composer): Any = c.b_2.m(composer, name, value)

    @JvmStatic
    fun materializeAndStartGroup(changed: Int, content: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) =
        c.b_2.w(changed, content, updater, composer, key)

    @JvmStatic
    fun materialize(changed: Int, content: Function3<Any?, Any?, Any?, Any?>, updater: Any, composer: Composer, key: Int) =
        c.b_2.w(changed, content, updater, composer, key)

    @JvmStatic
    fun endLayoutGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        c.b_2.x(composer, first, second, third, fourth)

    @JvmStatic
    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) =
        c.b_2.x(composer, first, second, third, fourth)

    @JvmStatic
    fun rememberMutableInteractionSource(composer: Composer) = c.b_2.t(composer)

    @JvmStatic
    fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer) = c.b_2.k(scope, composer)
}
