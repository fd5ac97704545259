/*
 * Pauses and resumes one podcast download through the same menu actions the screen uses, against
 * Backend. The download manager is paused as a whole first, so the download stays queued while the
 * pause action runs and cannot finish before it. The test then checks the stopped state in the
 * manager's persisted index, lifts the global pause, resumes through the menu action and waits for
 * completion and for the media request to reach Backend.
 */
package pl.mirilix.downloads

import android.os.Looper
import app.model.Podcast
import app.settings.SettingsStore
import backend.Backend
import com.google.android.exoplayer2.offline.Download
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.mirilix.content.fetched.FetchedPodcastsViewModel
import pl.mirilix.goOnline
import pl.mirilix.idleUntil
import pl.mirilix.repositoryOf
import podcasts.DownloadAction

/** A download paused and resumed through its menu actions (DownloadAction), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DownloadsJobTest {
    @After
    fun tearDown() = Backend.stop()

    @Test
    fun downloadPausedAndResumedFromItsMenu() {
        // Started in the test itself, with tearDown stopping it.
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        // goOnline sets the app online before downloads start.
        goOnline(context)
        val settings = SettingsStore(context)
        val repository = repositoryOf(context, settings)
        val downloads = FetchedPodcastsViewModel(settings, repository)
        downloads.loadDownloads(context)
        // Nothing downloaded yet: the list starts empty.
        assertEquals(emptyList<Any>(), downloads.downloads.value.data)

        downloads.downloadManager.pauseDownloads() // keeps it queued, so the pause below can't come after the end
        downloads.downloadPodcastAt(0, listOf(Podcast(id = "101")))
        // Waits until the queued download is known to the manager.
        idleUntil { downloads.downloadManager.currentDownloads.isNotEmpty() }
        // pause it while queued, then resume it from the menu
        DownloadAction(downloads, downloads.downloadManager.currentDownloads.single(), 1)()
        // Waits for the in-memory state before checking the index.
        idleUntil { downloads.downloadManager.currentDownloads.single().state == Download.STATE_STOPPED }
        // Idles the main looper a further 300 ms before the persisted index is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The stored index, not only the live list, keeps the stopped state.
        assertEquals(Download.STATE_STOPPED, downloads.downloadManager.downloadIndex.getDownload("101")!!.state)
        // Lifts the global pause set at the start, which would otherwise keep the download queued.
        downloads.downloadManager.resumeDownloads()
        // The menu action with 0 resumes the stopped download.
        DownloadAction(downloads, downloads.downloadManager.currentDownloads.single(), 0)()
        idleUntil { downloads.downloadManager.downloadIndex.getDownload("101")?.state == Download.STATE_COMPLETED }
        // The file was fetched from Backend, so completion came from a real transfer.
        assertTrue(Backend.requests().any { it.startsWith("GET /media.radio.example/podcasts/101/source.mp3") })
    }
}
