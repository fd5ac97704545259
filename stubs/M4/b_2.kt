// Stand-in for a class R8 merged from several libraries, under its obfuscated name: Z(context) is
// coil's singleton image loader (b(request) enqueues), c0(context) ExoPlayer's
// StandaloneDatabaseProvider (the media cache's database); e the app's PlayerIconButton in its compiled
// form; n0 the app's preview of a day's playlist.
package M4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider

object b_2 {
    @JvmStatic
    fun Z(context: Context): Loader = Loader(Coil.imageLoader(context))

    @JvmStatic
    fun c0(context: Context): StandaloneDatabaseProvider = StandaloneDatabaseProvider(context)

    class Loader(val imageLoader: ImageLoader) {
        fun b(request: ImageRequest): Disposable = imageLoader.enqueue(request)
    }

    /** The part of a day's playlist (schedules with songs) shown without full access: the first schedule. */
    @JvmStatic
    fun n0(schedules: List<*>): List<*> = schedules.take(1)

    /** The app's PlayerIconButton(resId, dark, onClick) in its compiled form. */
    @JvmStatic
    fun e(resId: Int, dark: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            @Suppress("UNCHECKED_CAST")
            components.PlayerIconButton(resId, if (defaults and 2 != 0) false else dark, onClick as () -> Unit)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
