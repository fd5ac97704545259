package app.sync

import android.content.Context
import android.content.SharedPreferences
import app.api.ActionRunner
import app.api.ApiService
import app.api.ApiServiceImpl

// Each call builds a flow from a cache key, a fetch step and its cache steps.
class ContentRepository(
    private val context: Context,
    private val api: ApiService,
    private val session: ActionRunner,
    private val prefs: SharedPreferences,
) : app.domain.ContentRepository {

    override fun removeItemFromPlaylist(id: String) = sync(
        key = "removeItemFromPlaylist",
        fetch = { api.deleteMomentById(id) },
        identity = { it.toShape() },
        hydrate = {},
        preload = false,
        show = true
    )

    override fun schedule(today: String) = sync(
        key = "schedule",
        fetch = { api.schedule(today) },
        identity = { it },
        hydrate = { prefs.put(it) },
        preload = true,
        show = true
    )

    /**
     * The bare url is the key here, in fetchProgramsByUrl and in fetchByUrl, so one url maps to
     * the same cache key in all three; podcastsByUrl prefixes "podcasts_" to keep its entries
     * apart.
     */
    override fun fetchProgramByUrl(url: String) = sync(
        key = url,
        fetch = { api.fetchAnyProgram(url) },
        identity = { it },
        hydrate = { prefs.update(it) },
        preload = true,
        show = true
    )

    /**
     * A null result is written as an empty string under "nonce" rather than skipped.
     */
    override fun nonce() = sync(
        key = "nonce",
        fetch = { api.loginNonce },
        identity = { it.nonce },
        hydrate = { prefs.put(it?.nonce ?: "", "nonce") },
        preload = false,
        show = true
    )

    override fun login(map: Map<String, String>) = sync(
        key = "login",
        fetch = { api.login(map) },
        identity = { it },
        hydrate = { prefs.update<app.Result>("login", it) },
        preload = false,
        show = false
    )

    /**
     * The id is part of the key, so each author gets its own entry, e.g. "author details 7".
     */
    override fun authorDetails(id: String) = sync(
        key = "author details $id",
        fetch = { api.authorDetails(id) },
        identity = { it },
        hydrate = { prefs.hydrate<app.Result>(it) },
        preload = false,
        show = true
    )

    override fun playlist() = sync(
        key = "get playlist",
        fetch = { api.playlist },
        identity = { it.results },
        hydrate = { prefs.hydrateList<app.Result>(it) },
        preload = true,
        show = true
    )

    override fun getLikes(): Any {
        // Likes are always requested for the "Program" type only.
        val type = "Program"
        return sync(
            key = "get likes",
            fetch = { api.likes(type) },
            identity = { it.results },
            hydrate = { prefs.hydrateList<app.Result>(it) },
            preload = true,
            show = true
        )
    }

    override fun today() = sync(
        key = "today",
        fetch = { api.newToday },
        identity = { it },
        hydrate = { prefs.hydrate<app.Result>(it) },
        preload = true,
        show = true
    )

    override fun account() = sync(
        key = "account",
        fetch = { api.account },
        identity = { it },
        hydrate = { prefs.put(it) },
        preload = true,
        show = true
    )

    override fun messageList() = sync(
        key = "message list",
        fetch = { api.sentMessages },
        identity = { it },
        hydrate = { prefs.hydrate<models.mq.Message>(it.results) },
        preload = true,
        show = true
    )

    override fun podcastDetails(id: String) = sync(
        key = "podcast_details_$id",
        fetch = { api.podcastDetails(id) },
        identity = { it },
        hydrate = { prefs.hydrate<app.Result>(it) },
        preload = true,
        show = true
    )

    /**
     * fetch casts api to ApiServiceImpl, so any other ApiService implementation makes this call
     * throw ClassCastException once fetch runs.
     */
    override fun programDetails(id: String) = sync(
        key = "program details $id",
        fetch = { (api as ApiServiceImpl).fetchProgram(id) },
        identity = { it },
        hydrate = { prefs.hydrate<app.Result>(it) },
        preload = false,
        show = true
    )

    override fun fetchProgramsByUrl(url: String) = sync(
        key = url,
        fetch = { api.bySelf(url) },
        identity = { it },
        hydrate = { prefs.hydrateList<models.Program>(it.results) },
        preload = true,
        show = true
    )

    override fun podcastsByUrl(url: String) = sync(
        key = "podcasts_$url",
        fetch = { api.bySelf(url) },
        identity = { it },
        hydrate = { prefs.hydrateList<models.Podcast>(it.results) },
        preload = true,
        show = true
    )

    override fun fetchByUrl(url: String) = sync(
        key = url,
        fetch = { api.bySelf(url) },
        identity = { it },
        hydrate = { prefs.update(it) },
        preload = false,
        show = true
    )

    /**
     * The key embeds the list's toString, so listOf(1L, 2L) gives "programs_list_[1, 2]" while the
     * query sends "1,2"; the same ids in another order make a different key.
     */
    override fun programsList(ids: List<Long>) = sync(
        key = "programs_list_$ids",
        fetch = { api.programsList(query = ids.joinToString(",")) },
        identity = { it },
        hydrate = {
            for (program in it.results) {
                // Each program is stored under its bare id, e.g. "42", while podcasts carry a
                // "podcasts_" prefix, so equal ids from the two kinds don't overwrite each other.
                prefs.update<app.Result>(program.id.toString(), program)
            }
        },
        preload = true,
        show = true
    )

    override fun podcastsList(ids: List<Long>) = sync(
        key = "podcasts list",
        fetch = { api.podcastsList(query = ids.joinToString(",")) },
        identity = { it },
        hydrate = {
            for (podcast in it.results) {
                prefs.update<app.Result>("podcasts_${podcast.id}", podcast)
            }
        },
        preload = true,
        show = true
    )
}
