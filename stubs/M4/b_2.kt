// Stand-in for a class R8 merged from several libraries, under its obfuscated name: Z(context) is
// coil's singleton image loader (b(request) enqueues), c0(context) ExoPlayer's
// StandaloneDatabaseProvider (the media cache's database).
package M4

import android.content.Context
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
}
