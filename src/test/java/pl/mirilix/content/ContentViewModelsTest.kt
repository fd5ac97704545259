/*
 * Drives the content view models against a repository built by repositoryOf over a SettingsStore,
 * with Backend started before each test and stopped after it. Most tests build a view model, poll
 * the main looper through loaded until its UiState holds data or an error, then check the data,
 * the requests Backend recorded or the likes it holds. logIn puts tokens into the same settings
 * the repository was built with, so the later calls in that test run as the logged-in account.
 * Paging tests feed a first page's next link back into the paging code and wait for the merged
 * list.
 */
package pl.mirilix.content

import android.os.Looper
import androidx.compose.runtime.State
import app.events.LoadResult
import app.events.SuccessEvent
import app.model.Account
import app.model.Featured
import app.model.Page
import app.model.Podcast
import app.model.Schedule
import app.model.Token
import app.settings.SettingsStore
import app.sync.ContentRepository
import backend.Backend
import app.viewmodel.loadNextPage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.mirilix.content.details.DetailsViewModel
import pl.mirilix.content.playlist.PlaylistViewModel
import pl.mirilix.content.podcasts.PodcastsViewModel
import likes.LikeList
import pl.mirilix.content.authors.AuthorsViewModel
import authors.AuthorsQueryLambda
import pl.mirilix.player.ui.SegmentScreenContinueListeningViewModel
import app.playback2.PersistentMediaCache
import app.model.Author
import app.model.Program
import pl.mirilix.schedule.ScheduleViewModel
import android.content.ComponentName
import app.favourite.LikeState
import app.playback.MusicServiceConnection
import mylist.ui.ActionLambda
import pl.mirilix.idleUntil
import pl.mirilix.repositoryOf
import pl.mirilix.player.favourite.FavouriteItemViewModel
import uistate.UiState
import java.util.Locale

/** The content view models on the repository as the app builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ContentViewModelsTest {
    /**
     * Recreated in setUp for every test, and shared with the repository, so tokens written here by
     * logIn reach its calls.
     */
    private lateinit var settings: SettingsStore
    private lateinit var repository: ContentRepository

    @Before
    fun setUp() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        settings = SettingsStore(context)
        // A fresh repository per test, so no test sees data loaded by another.
        repository = repositoryOf(context, settings)
    }

    @After
    fun tearDown() = Backend.stop()

    /** Runs the main looper until the state holds data or an error. */
    private fun loaded(state: State<UiState>): Any? {
        // A 10 s deadline; when it passes, the error check below still runs and the data may be
        // null, which makes the caller's cast fail.
        val end = System.currentTimeMillis() + 10_000
        // Stops as soon as either field is set, so an error ends the wait as early as data does.
        while ((state.value.data == null && state.value.error == null) && System.currentTimeMillis() < end) {
            // Robolectric holds posted main-looper work until it is idled; the sleep gives
            // background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Fails on any error, showing it, before the data is handed back.
        assertEquals(null, state.value.error)
        return state.value.data
    }

    private fun logIn(email: String): Account {
        // Collects the whole flow; only its last event is the outcome, and the cast below throws
        // if that event is not a SuccessEvent.
        val events: List<LoadResult> = runBlocking { repository.login(mapOf("email" to email, "password" to "secret1")).toList() }
        val token = (events.last() as SuccessEvent).data as Token
        // The flag goes into preferences directly; apply updates the in-memory values at once, so
        // the following reads see it.
        settings.preferences.edit().putBoolean("is_logged", true).apply()
        settings.setAccessToken(token.accessToken!!)
        settings.setRefreshToken(token.refreshToken!!)
        // Asked only after the tokens are stored, so this call runs as the logged-in account.
        return (runBlocking { repository.account().toList() }.last() as SuccessEvent).data as Account
    }

    @Test
    fun scheduleShowsTheProgramOnAirNowAndTheNextOne() {
        @Suppress("UNCHECKED_CAST")
        val week = loaded(ScheduleViewModel(repository).uiState) as Map<String, List<Schedule>>
        // Takes the map's first entry as today, so the map's iteration order matters.
        val today = week.values.first()
        val now = System.currentTimeMillis()
        // The slot on air holds now in the half-open range start <= now < end; -1 when no slot
        // does.
        val onAir = today.indexOfFirst { it.start_at!! <= now && now < it.end_at!! }
        assertTrue(onAir >= 0)
        // The next slot must start exactly when the on-air one ends; if the on-air slot is today's
        // last, its successor is the first slot of the second day, e.g. a 22:00–00:00 slot
        // followed by the next day's 00:00 slot.
        assertEquals(today[onAir].end_at, (today.getOrNull(onAir + 1) ?: week.values.elementAt(1).first()).start_at)
    }

    @Test
    fun scheduleAsksForTheDayInAsciiDigitsOnAnArabicDevice() {
        val locale = Locale.getDefault()
        // Under an Arabic locale default number formatting can produce non-ASCII digits, which the
        // request path check below rejects.
        Locale.setDefault(Locale("ar", "EG"))
        try {
            loaded(ScheduleViewModel(repository).uiState)
        } finally {
            // Restored in finally so a failed load cannot leave the locale changed for later
            // tests.
            Locale.setDefault(locale)
        }
        // Java's \d matches only ASCII 0–9, so this fails if the date in the path was written with
        // other digits; $ anchors the date at the path's end.
        assertTrue(Backend.requests().any { Regex("/schedule/\\d{4}-\\d\\d-\\d\\d$").containsMatchIn(it) })
    }

    @Test
    fun podcastsListAndItsFurtherPages() {
        @Suppress("UNCHECKED_CAST")
        val first = loaded(PodcastsViewModel(repository).podcastsState) as Page<Podcast>
        assertEquals(5, first.getEmbeddedItems()!!.size)
        // A mutable copy of the first page, handed to loadNextPage as the list already shown.
        val items = ArrayList<Any?>(first.getEmbeddedItems()!!)
        var all: List<*>? = null
        // MainScope runs on the main looper, so nothing happens until the loop below idles it; the
        // callback receives the merged list.
        loadNextPage(MainScope(), repository::podcastsByUrl, first.links!!.next!!.href!!, "podcasts", items) { all = it as List<*> }
        val end = System.currentTimeMillis() + 10_000
        while (all == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // More podcasts than the first page holds, so the second page is really needed.
        assertTrue(first.count!! > 5)
        // The distinct ids must equal the count: with a count of 8, pages of 5 and 3 give 8 ids,
        // while a repeated or missing page gives fewer.
        assertEquals(first.count, all!!.map { (it as Podcast).id }.toSet().size)
    }

    @Test
    fun detailsLoadThePodcast() {
        val model = DetailsViewModel(repository)
        model.loadDetails("101")
        val podcast = loaded(model.details) as Podcast
        assertEquals("Poranek: goście z Gdańska", podcast.title)
        assertNotNull(podcast.duration)
    }

    @Test
    fun featuredSongOnlyForToday() {
        val model = PlaylistViewModel(repository)
        // Day 0 is expected to carry a featured song, day 1 none.
        model.loadPlaylist(0)
        assertNotNull((loaded(model.featuredState) as Featured).song)
        model.loadPlaylist(1)
        // Read at once, with no polling, after the second load is started.
        assertEquals(null, (model.featuredState.value.data as Featured).song)
    }

    @Test
    fun likingAProgramChangesTheServersLikes() {
        logIn("patron@station.example")
        val context = RuntimeEnvironment.getApplication()
        // Binding to the player service fails, so MusicServiceConnection never connects during the
        // test.
        shadowOf(context).declareComponentUnbindable(ComponentName(context, "pl.mirilix.player.exoplayer.MusicService"))
        val item = FavouriteItemViewModel(repository, MusicServiceConnection(context), settings, LikeList())
        // Starts unselected so the first invocation selects.
        item.favouriteState.value = LikeState.Unselected
        val like = ActionLambda(item, 3, Program(id = "10"))
        like()
        // The state flips before the server answers; the next line waits for the server's copy.
        assertEquals(LikeState.Selected, item.favouriteState.value)
        idleUntil { Backend.likesOf("patron@station.example", "Program") == listOf("10") }

        like()
        assertEquals(LikeState.Unselected, item.favouriteState.value)
        idleUntil { Backend.likesOf("patron@station.example", "Program").isEmpty() }
        // a like the server refuses (the session is gone) is taken back
        settings.setAccessToken("gone")
        // Both tokens are replaced, so a refresh cannot get a new session either.
        settings.setRefreshToken("gone")
        like()
        // The selected state set at the tap is reverted once the server refuses it.
        idleUntil { item.favouriteState.value == LikeState.Unselected }
        // The refused like left the server's list unchanged.
        assertEquals(emptyList<String>(), Backend.likesOf("patron@station.example", "Program"))
    }

    @Test
    fun continueListeningListsPartlyPlayedPodcasts() {
        val context = RuntimeEnvironment.getApplication()
        val cache = PersistentMediaCache(context)
        // Three cache entries sharing the second value; only 101 is expected back below, so the
        // first values of 102 and 103 decide that they are left out.
        cache.putEntry(90_000, 1_200_000, "101")
        cache.putEntry(30_000, 1_200_000, "102")
        cache.putEntry(1_190_000, 1_200_000, "103")
        val model = SegmentScreenContinueListeningViewModel(repository)
        model.loadContinueListening(context)
        val end = System.currentTimeMillis() + 10_000
        // Waits only until the list is non-empty, then checks its whole contents.
        while (model.segmentsState.value.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("101"), model.segmentsState.value.map { (it as Podcast).id })
    }

    @Test
    fun authorsListAndItsNextPage() {
        val model = AuthorsViewModel(repository)
        @Suppress("UNCHECKED_CAST")
        val first = loaded(model.authors) as Page<Author>
        // Invoking the query with the next link asks the model for the following page.
        AuthorsQueryLambda(model, first).invoke(first.links!!.next!!.href!!)
        val end = System.currentTimeMillis() + 10_000
        // Waits until the shown page grows past the first page's size.
        while ((model.authors.value.data as Page<*>).getEmbeddedItems()!!.size == first.getEmbeddedItems()!!.size && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        @Suppress("UNCHECKED_CAST")
        val shown = (model.authors.value.data as Page<Author>).getEmbeddedItems()!!.map { it.id }
        // Both pages merged in order: the first five authors followed by the one on the next page.
        assertEquals(listOf("1", "2", "3", "4", "5", "6"), shown)
    }
}
