/*
 * Exposes each remote call as a flow by handing sync a cache key, a fetch lambda against api, an
 * identity mapping of the response, a hydrate step that writes to prefs, and preload and show
 * flags. Most calls store their result through a prefs method in hydrate; the like, account,
 * list-change, banner and media calls pass an empty hydrate. Keys are built from fixed text plus
 * the caller's id, ids or url, so two calls with equal arguments share a key. myListState is the
 * only method that skips sync and builds its flow directly.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import app.api.ActionRunner
import app.events.LoadResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mylist.MyListState
import app.api.ApiService
import app.api.RadioApi
import app.model.Account
import app.model.RegisterBody
import app.model.RemoveBody

// Each call builds a flow from a cache key, a fetch step and its cache steps.
class ContentRepository(
    val context: Context,
    radioApi: ApiService,
    actionRunner: ActionRunner,
    preferences: SharedPreferences,
) {
    val api: ApiService = radioApi
    val session: ActionRunner = actionRunner
    @JvmField val prefs: SharedPreferences = preferences

    /**
     * The key is fixed text, so every id shares one key; the fetched value passes through
     * unchanged and nothing is hydrated.
     */
    fun removeItemFromPlaylist(id: String) = sync(
        key = "removeItemFromPlaylist",
        fetch = { api.fetchPodcastResource(id) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * today reaches only the fetch; the key stays "schedule" for any date, so schedules of
     * different days share one key.
     */
    fun schedule(today: String) = sync(
        key = "schedule",
        fetch = { api.fetchSchedules(today) },
        identity = { it },
        hydrate = { prefs.put(it) },
        preload = true,
        show = true
    )

    /**
     * The bare url is the key, the same key fetchProgramsByUrl and fetchByUrl build for that url;
     * here the whole page goes to prefs.update.
     */
    fun fetchProgramByUrl(url: String) = sync(
        key = url,
        fetch = { api.fetchProgramPage(url) },
        identity = { it },
        hydrate = { prefs.update(it) },
        preload = true,
        show = true
    )

    /**
     * identity narrows the response to its nonce field; hydrate stores the nonce under the name
     * "nonce", and the elvis fallback covers a null response.
     */
    fun nonce() = sync(
        key = "nonce",
        fetch = { api.fetchNonce() },
        identity = { it.nonce },
        hydrate = { prefs.put(it?.nonce ?: "", "nonce") },
        preload = false,
        show = true
    )

    /**
     * login is the only call here with show = false; the token response is stored through
     * prefs.update under "login".
     */
    fun login(map: Map<String, String>) = sync(
        key = "login",
        fetch = { api.requestToken(map) },
        identity = { it },
        hydrate = { prefs.update("login", it) },
        preload = false,
        show = false
    )

    /**
     * The id goes into the key, e.g. id "12" gives "author details 12", so each author gets its
     * own key.
     */
    fun authorDetails(id: String) = sync(
        key = "author details $id",
        fetch = { api.fetchAuthor(id) },
        identity = { it },
        hydrate = { prefs.hydrate(it) },
        preload = false,
        show = true
    )

    /**
     * identity keeps only the response's "data" entry.
     */
    fun playlist() = sync(
        key = "get playlist",
        fetch = { api.fetchPlaylists() },
        identity = { it["data"] },
        hydrate = { prefs.hydrateList(it) },
        preload = true,
        show = true
    )

    /**
     * type is fixed to "Program" and passed to fetchStringList; the key carries no type.
     */
    fun getLikes(): Flow<LoadResult> {
        val type = "Program"
        return sync(
            key = "get likes",
            fetch = { api.fetchStringList(type) },
            identity = { it },
            hydrate = { prefs.hydrateList(it) },
            preload = true,
            show = true
        )
    }

    fun today() = sync(
        key = "today",
        fetch = { api.fetchSchedulesAlt("today") },
        identity = { it },
        hydrate = { prefs.hydrate(it) },
        preload = true,
        show = true
    )

    fun account() = sync(
        key = "account",
        fetch = { api.fetchAccount() },
        identity = { it },
        hydrate = { prefs.put(it) },
        preload = true,
        show = true
    )

    /**
     * hydrate stores only the "data" entry of the messages response.
     */
    fun messageList() = sync(
        key = "message list",
        fetch = { api.fetchMessages() },
        identity = { it },
        hydrate = { prefs.hydrate(it["data"]) },
        preload = true,
        show = true
    )

    /**
     * Key example: id "12" gives "podcast_details_12", joined with underscores unlike the
     * space-separated keys of authorDetails and programDetails.
     */
    fun podcastDetails(id: String) = sync(
        key = "podcast_details_$id",
        fetch = { api.fetchPodcast(id) },
        identity = { it },
        hydrate = { prefs.hydrate(it) },
        preload = true,
        show = true
    )

    /**
     * fetch casts api to RadioApi, so any other ApiService implementation makes this call
     * throw ClassCastException once fetch runs.
     */
    fun programDetails(id: String) = sync(
        key = "program details $id",
        fetch = { (api as RadioApi).fetchProgram(id) },
        identity = { it },
        hydrate = { prefs.hydrate(it) },
        preload = false,
        show = true
    )

    /**
     * Same fetch and key as fetchProgramByUrl, but hydrate passes only the page's embedded items
     * to hydrateList, not the page itself.
     */
    fun fetchProgramsByUrl(url: String) = sync(
        key = url,
        fetch = { api.fetchProgramPage(url) },
        identity = { it },
        hydrate = { prefs.hydrateList(it.getEmbeddedItems()) },
        preload = true,
        show = true
    )

    /**
     * The "podcasts_" prefix keeps this key apart from the bare-url keys of the program and author
     * page calls.
     */
    fun podcastsByUrl(url: String) = sync(
        key = "podcasts_$url",
        fetch = { api.fetchPodcastPage(url) },
        identity = { it },
        hydrate = { prefs.hydrateList(it.getEmbeddedItems()) },
        preload = true,
        show = true
    )

    /**
     * Fetches an author page and stores it whole through prefs.update under the bare-url key.
     */
    fun fetchByUrl(url: String) = sync(
        key = url,
        fetch = { api.fetchAuthorPage(url) },
        identity = { it },
        hydrate = { prefs.update(it) },
        preload = false,
        show = true
    )

    /**
     * Ids are sent as strings (42L becomes "42"); the key embeds the list's toString, so [1, 2]
     * gives "programs_list_[1, 2]" and a reordered list gets a different key.
     */
    fun programsList(ids: List<Long>) = sync(
        key = "programs_list_$ids",
        fetch = { api.fetchProgramsByIds(ids.map { it.toString() }) },
        identity = { it },
        hydrate = {
            for (program in it) {
                // Each program is stored under its bare id, e.g. id 7 under "7", with no prefix.
                prefs.update(program.id.toString(), program)
            }
        },
        preload = true,
        show = true
    )

    fun podcastsList(ids: List<Long>) = sync(
        key = "podcasts list $ids",
        fetch = { api.fetchPodcastsByIds(ids.map { it.toString() }) },
        identity = { it },
        hydrate = {
            for (podcast in it) {
                // Podcasts get a "podcasts_" prefix, so podcast 7 is stored under "podcasts_7" and
                // does not share the name "7" with a program.
                prefs.update("podcasts_${podcast.id}", podcast)
            }
        },
        preload = true,
        show = true
    )

    /**
     * The first page of the podcasts list; the next pages follow its _links.
     */
    fun getPodcasts() = podcastsByUrl("https://static.broadcaster.example/api/content/v1/podcasts?page=0")

    /**
     * Likes an item (POST api/likes); the flow carries the server's response.
     */
    fun postLike(id: String, resource: String) = sync(
        key = "post like",
        fetch = { api.fetchIdResource(id, resource) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * Takes a like back (DELETE api/likes).
     */
    fun deleteLike(id: String, resource: String) = sync(
        key = "delete like",
        fetch = { api.fetchResourceById(id, resource) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * The account calls and the queue changes (my list) send their request and pass on what the
     * server answered; none is cached.
     */
    fun register(body: RegisterBody) = sync(
        key = "register",
        fetch = { api.postEntry(body) },
        identity = { it.status.value },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * Like register, identity reduces the response to its status value.
     */
    fun removeAccount(body: RemoveBody) = sync(
        key = "remove",
        fetch = { api.postRequest(body) },
        identity = { it.status.value },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * fetch builds an ItemSender from the repository and the id; the key is fixed, so all items
     * share it.
     */
    fun addItemToPlaylist(id: String) = sync(
        key = "addItemToPlaylist",
        fetch = { ItemSender(this, id) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * UploadValueTask is built with the id and the new position and invoked at once with (); its
     * result passes through unchanged.
     */
    fun moveItemInPlaylist(id: String, order: Int) = sync(
        key = "moveItemInPlaylist",
        fetch = { UploadValueTask(this, id, order)() },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * The account may be null and is passed to fetchRadioBanner as given; nothing is hydrated.
     */
    fun radioBanner(account: Account?) = sync(
        key = "radio banner",
        fetch = { api.fetchRadioBanner(account) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * The podcast's full mp3 (GET podcast/<id>/url/source, with the bearer header when logged in).
     */
    fun podcastMedia(id: String) = sync(
        key = "podcast media $id",
        fetch = { api.fetchMedia(id) },
        identity = { it },
        hydrate = {},
        preload = false,
        show = true
    )

    /**
     * The queue-exists check (GET api/playlists/queue/exists) of the podcast with this id as a flow:
     * a MyListState when it is on the account's list, else null (and null without asking when no id
     * is given).
     */
    fun myListState(id: String? = null): Flow<MyListState?> = flow {
        // Inside flow, this is the FlowCollector, so this@ContentRepository is needed to hand the
        // repository to ReadBlobJob. The && short-circuits: a null id emits null without building
        // or running the job. Each collection emits exactly one value.
        emit(if (id != null && ReadBlobJob(this@ContentRepository, id)()) MyListState(id) else null)
    }
}
