/*
 * Declares each call to the station's backend as a suspend function, so every call must run inside
 * a coroutine. Most calls return a decoded model such as Media, Podcast or a Page of Podcast. Four
 * return the raw HttpResponse, and several are typed only as Any, which leaves status checks or
 * casting to the caller. Single items, paged lists and lists by ids each have their own call.
 */
package app.api

import app.model.Account
import app.model.Author
import app.model.Featured
import app.model.Media
import app.model.Message
import app.model.Nonce
import app.model.Page
import app.model.PlaylistItem
import app.model.Podcast
import app.model.Program
import app.model.RadioBanner
import app.model.RegisterBody
import app.model.RemoveBody
import app.model.Schedule
import app.model.Segments
import app.model.Token
import io.ktor.client.statement.HttpResponse

/**
 * The station's API as the repository calls it; RadioApi implements it over the Ktor client.
 */
interface ApiService {
    /**
     * Returns the raw response, so the caller checks its status and decodes the body itself.
     */
    suspend fun fetchIdResource(idResource: String, resource: String): HttpResponse
    suspend fun fetchMedia(id: String): Media
    suspend fun fetchRefreshToken(): Token
    suspend fun postEntry(body: RegisterBody): HttpResponse
    /**
     * Typed as Any, so the caller must cast the result to the type it expects.
     */
    suspend fun fetchBody(id: String): Any
    suspend fun postRequest(body: RemoveBody): HttpResponse
    suspend fun fetchPodcastResource(id: String): Any
    suspend fun fetchPodcastOrder(id: String, order: String): Any
    suspend fun fetchAccount(): Account
    suspend fun fetchPodcastResourceAlt(id: String): Any
    suspend fun checkStatus(id: String): Boolean
    suspend fun fetchResourceById(idResource: String, resource: String): HttpResponse
    suspend fun fetchAuthor(id: String): Author
    suspend fun fetchAuthorPage(id: String): Page<Author>
    suspend fun fetchFeatured(): Featured
    /**
     * Accepts a null account, and fetchRadioBanner does the same.
     */
    suspend fun fetchSegments(account: Account?): Segments
    suspend fun fetchStringList(id: String): List<String>
    suspend fun fetchMessages(): Map<String, List<Message>>
    suspend fun fetchPlaylists(): Map<String, List<PlaylistItem>>
    suspend fun fetchRadioBanner(account: Account?): RadioBanner
    suspend fun fetchPodcastPage(id: String): Page<Podcast>
    suspend fun fetchPodcast(id: String): Podcast
    suspend fun fetchPodcastsByIds(ids: List<String>): List<Podcast>
    suspend fun fetchPodcastPageByName(id: String): Page<Podcast>
    suspend fun fetchProgram(id: String): Program
    suspend fun fetchProgramPage(id: String): Page<Program>
    suspend fun fetchProgramsByIds(ids: List<String>): List<Program>
    suspend fun fetchSchedules(id: String): Map<String, List<Schedule>>
    suspend fun fetchSchedulesAlt(id: String): Map<String, List<Schedule>>
    suspend fun fetchSegmentsAll(): Segments
    /**
     * The favourite flag is passed as a String, not a Boolean.
     */
    suspend fun setFavorite(id: String, favorite: String): Boolean
    suspend fun requestToken(map: Map<String, String>): Token
    suspend fun fetchMediaById(id: String): Media
    suspend fun fetchNonce(): Nonce
}
