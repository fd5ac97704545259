package pl.mirilix.player

import android.app.NotificationManager
import android.os.Looper
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.google.android.exoplayer2.Player
import pl.mirilix.player.viewmodels.OneTimeScheduleWorker
import androidx.work.WorkManager
import app.model.Podcast
import app.model.PodcastInfo
import app.playback.ChildrenLoadCallback
import app.model.PodcastList
import app.playback.PodcastType
import app.playback2.PersistentMediaCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mappers.MediaMetadataMappers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import app.playback2.addMp3Decoder
import pl.mirilix.App
import pl.mirilix.BridgedController
import pl.mirilix.BridgedControls
import pl.mirilix.BridgedSession
import pl.mirilix.bindMusicService
import pl.mirilix.logInWithList
import pl.mirilix.content.mylist.MyListViewModel
import pl.mirilix.player.viewmodels.MainViewModel
import java.time.Duration

/**
 * Playback from the player view model through the bound music service's session to ExoPlayer, against
 * the backend stand-in (Robolectric's MediaCodec gets an MP3 decoder that hands the bytes on; the session
 * bridge stands in for the system's media session service).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BridgedSession::class, BridgedController::class, BridgedControls::class])
class PlaybackJobsTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val service = run { backend.Backend.start(); addMp3Decoder(); bindMusicService() }
    private val model = app.defaultViewModelProviderFactory.create(MainViewModel::class.java)

    /** Runs the main looper (the player's thread runs meanwhile) until the condition holds. */
    private fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; ${model.playbackState.value}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun state() = model.playbackState.value?.state
    private fun playingId() = model.nowPlayingMetadata.value?.description?.mediaId

    @Test
    fun playsTheLiveStreamAndShowsItInTheNotification() {
        MainViewModel.playItem(model, MediaMetadataMappers.createLiveTrack(null, null, null, null))
        until("live playing") { state() == PlaybackStateCompat.STATE_PLAYING && playingId() == "1" }
        // the stand-in's stream carries no ICY metadata: its title goes in as the player's listener passes it on
        service.updateNowPlaying("Artysta - Utwór", null)
        until("now playing") { model.nowPlayingMetadata.value?.description?.title == "Utwór" }
        until("notification") {
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.any {
                it.extras.getCharSequence("android.title") == "Utwór"
            }
        }
    }

    @Test
    fun playsAPodcastQueuePausesSeeksAndResumesTheSavedPosition() {
        val first = Podcast(id = "101", title = "Poranek")
        val second = Podcast(id = "103", title = "Nowe brzmienia")
        MainViewModel.playItem(model, first, podcastList = PodcastList(listOf(first, second), true, false))
        until("podcast playing") { state() == PlaybackStateCompat.STATE_PLAYING && playingId() == "101" && service.exoPlayer.currentPosition > 300 }
        assertEquals(listOf("2", "101", "2", "103", "0", "1"), model.queueState.value.map { it.description.mediaId })

        MainViewModel.playItem(model, first) // the play button of the item that plays pauses it
        until("paused") { state() == PlaybackStateCompat.STATE_PAUSED }
        val pausedAt = service.exoPlayer.currentPosition
        model.seekTo(1)
        until("seeked") { service.exoPlayer.currentPosition >= pausedAt + 900 }
        val saved = PersistentMediaCache(app).getCachedValue("101")!!
        assertTrue("saved $saved, paused at $pausedAt", saved in pausedAt - 100..pausedAt + 100)

        // the other podcast first: "101" comes after it and resumes where it was left
        MainViewModel.playItem(model, second, podcastList = PodcastList(listOf(second, first), true, false))
        until("second podcast") { playingId() == "103" }
        until("back to 101") { playingId() == "101" && service.exoPlayer.isPlaying }
        assertTrue(service.exoPlayer.currentPosition >= saved)
    }

    @Test
    fun sleepTimerStopsPlayback() {
        MainViewModel.playItem(model, MediaMetadataMappers.createLiveTrack(null, null, null, null))
        until("live playing") { state() == PlaybackStateCompat.STATE_PLAYING }
        model.setSleepTimer(app, 15)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("stopPlayer").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(work.id, model.sessionState.value?.uuid)
        // Robolectric hands delayed work to its JobScheduler, which never runs jobs: the worker is run as it would be
        val params = WorkerParameters(
            work.id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, Runnable::run,
            (WorkManager.getInstance(app) as WorkManagerImpl).workTaskExecutor, app.workManagerConfiguration.workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") },
        )
        assertEquals(ListenableWorker.Result.success(), OneTimeScheduleWorker(app, params).doWork())
        until("stopped") { service.exoPlayer.playbackState == Player.STATE_IDLE && state() != PlaybackStateCompat.STATE_PLAYING }
        // the work's record says it ran, as WorkManager writes it: the timer is cleared
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        workManager.workTaskExecutor.executeOnTaskThread { workManager.workDatabase.workSpecDao().setState(WorkInfo.State.SUCCEEDED, work.id.toString()) }
        until("timer cleared") { model.sessionState.value == null }
    }

    @Test
    fun browserListsACategorysItems() {
        val browser = model.musicServiceConnection.mediaBrowser
        until("connected") { browser.isConnected }
        fun children(parentId: String): List<MediaBrowserCompat.MediaItem> {
            var items: List<*>? = null
            browser.subscribe(parentId, ChildrenLoadCallback { items = it as List<*> })
            until("children of $parentId") { items != null }
            @Suppress("UNCHECKED_CAST")
            return items as List<MediaBrowserCompat.MediaItem>
        }
        val authors = children("AUTHORS")
        assertTrue(authors.isNotEmpty() && authors.all { it.isBrowsable && it.mediaId!!.startsWith("PODCASTS___") })
        val podcasts = children(authors.first().mediaId!!)
        assertTrue(podcasts.isNotEmpty() && podcasts.all { it.isPlayable })
        assertEquals(listOf("1"), children("PLAYER").map { it.mediaId })
        // continue listening: over a minute listened and over 30 s left, the last listened first
        val cache = PersistentMediaCache(app)
        cache.saveMap(mutableMapOf("101" to PodcastInfo(120_000, 1_800_000, 1_000), "103" to PodcastInfo(120_000, 1_800_000, 2_000),
            "104" to PodcastInfo(30_000, 1_800_000, 3_000)))
        assertEquals(listOf("103", "101"), children("CONTINUE_LISTENING").map { it.mediaId })
        // none such: the episodes of the last listened podcast's program
        cache.saveMap(mutableMapOf("104" to PodcastInfo(30_000, 1_800_000, 3_000)))
        assertTrue("104" in children("CONTINUE_LISTENING").map { it.mediaId })
        // my list, browsed twice: the account's list each time
        logInWithList("patron@station.example", "101", "103")
        repeat(2) { assertEquals(listOf("101", "103"), children("MY_LIST").map { it.mediaId }) }
    }

    @Test
    fun podcastNeedingLoginAsksForIt() {
        val asked = ArrayList<Any>()
        CoroutineScope(Dispatchers.Main).launch { model.queueChannel.collect { asked.add(it) } }
        app.defaultViewModelProviderFactory.create(MyListViewModel::class.java) // my list, opened before, listens to the same connection
        MainViewModel.playItem(model, Podcast(id = "102", title = "Rozmowy"))
        until("login asked") { asked.isNotEmpty() }
        assertEquals(listOf<Any>(PodcastType.forLogged), asked)
        assertTrue(state() != PlaybackStateCompat.STATE_PLAYING)
    }
}
