// Stand-in for a class R8 merged from several libraries and app code, under its obfuscated name:
// e0(context) is the app's download manager (loaders.getImageLoader) as the decompiled code reads
// it: b its download index (m3.b_2), d(id) removeDownload.
package E0

import android.content.Context
import com.google.android.exoplayer2.offline.DownloadManager

object i_2 {
    @JvmStatic
    fun e0(context: Context): Downloads = Downloads(loaders.getImageLoader(context))

    class Downloads(val manager: DownloadManager) {
        @JvmField
        val b = m3.b_2(manager.downloadIndex)

        fun d(id: String) = manager.removeDownload(id)
    }
}
