// Stand-in for ExoPlayer's DefaultDownloadIndex (ExoPlayer 2.19.1) under its obfuscated name: g() is
// getDownloads (a cursor: a() moveToNext, C the row), e(row) the download at that row (a its
// request: C the id, a() toMediaItem).
package m3

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadCursor
import com.google.android.exoplayer2.offline.DownloadIndex
import com.google.android.exoplayer2.offline.DownloadRequest
import java.io.Closeable

class b_2(val index: DownloadIndex) {
    fun g(): Rows = Rows(index.getDownloads())

    class Rows(val cursor: DownloadCursor) : Closeable {
        fun a(): Boolean = cursor.moveToNext()

        @JvmField
        val C: DownloadCursor = cursor

        override fun close() = cursor.close()
    }

    class Stored(val download: Download) {
        @JvmField
        val a = Request(download.request)
    }

    class Request(val request: DownloadRequest) {
        @JvmField
        val C: String = request.id

        fun a(): H2.k0_2 = H2.k0_2(request.toMediaItem())
    }

    companion object {
        @JvmStatic
        fun e(row: DownloadCursor): Stored = Stored(row.download)
    }
}
