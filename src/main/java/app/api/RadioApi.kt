/*
 * Wraps a shared Ktor HttpClient so that each suspend method sends one request to the backend and
 * either returns the raw HttpResponse or decodes the response body into a model type. Every method
 * takes the same path. StringFormatter.requestBuilder() supplies a builder, and the apply block
 * sets the method, body and endpoint. JSON calls run RequestDefaults.apply with application/json
 * before their real body is assigned, and HttpStatement pairs the builder with the client. Calls
 * that need the user read the token or login flag from the settings object at call time. No other
 * state is kept between calls, so the methods have no required order.
 */
package app.api

import app.content.ContentLambda
import app.model.Account
import app.model.RadioBanner
import app.model.Author
import app.model.Featured
import app.model.Media
import app.model.Message
import app.model.Nonce
import app.model.Page
import app.model.PlaylistItem
import app.model.Podcast
import app.model.Program
import app.model.RegisterBody
import app.model.RemoveBody
import app.model.Schedule
import app.model.Segments
import app.model.Token
import app.net.RequestDefaults
import app.settings.SettingsManager
import app.settings.SettingsStore
import app.util.StringFormatter
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod

/**
 * Implements ApiService by turning each interface method into a single HTTP exchange; it holds
 * only the two injected references and no per-call state.
 */
class RadioApi(
    settingsStore: SettingsManager,
    httpClient: HttpClient,
) : ApiService {
    /**
     * Declared as SettingsManager, but every method that reads it casts it to SettingsStore with
     * as. If the object passed in is any other SettingsManager, those methods throw
     * ClassCastException, while methods that skip the token keep working.
     */
    val settingsManager: SettingsManager = settingsStore
    /**
     * Every HttpStatement here runs on this one client; this class never closes it.
     */
    private val client: HttpClient = httpClient

    /**
     * Sends a POST to likesAlternate with a JSON body of idResource and resource plus a bearer
     * header. It returns the undecoded response from execute(), so the caller must inspect the
     * status itself. fetchResourceById sends the same body shape as a DELETE to likes.
     */
    override suspend fun fetchIdResource(
        idResource: String,
        resource: String,
    ): HttpResponse {
        val token = (settingsManager as SettingsStore).token()
        return HttpStatement(
            StringFormatter.requestBuilder().apply {
                method = HttpMethod.Post
                // This placeholder is replaced by the map assigned below, so the map is the body
                // that actually goes out.
                body = EmptyContent
                endpoint(EndpointRequest.likesAlternate)
                RequestDefaults.apply(this, ContentType.Application.Json)
                body = mapOf(
                    "idResource" to idResource,
                    "resource" to resource,
                )
                // The token was read once before the builder ran, so a token changed in the store
                // during the call is not picked up.
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            },
            client,
        ).execute()
    }

    /**
     * A GET whose endpoint comes from PodcastLambda, given the id, login flag, builder and token
     * with selector 1. fetchMediaById builds the identical request with selector 0; both decode
     * the response as Media.
     */
    override suspend fun fetchMedia(id: String): Media {
        val store = settingsManager as SettingsStore
        val isLoggedIn =
            store.isLoggedIn()
        val token =
            store.token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(PodcastLambda(id, isLoggedIn, this, token, 1))
        }

        val call = HttpStatement(request, client)

        // receive executes the statement and decodes the body as the requested type in one step,
        // unlike execute(), which hands back the response.
        return call.receive<Media>()
    }

    override suspend fun fetchRefreshToken(): Token {
        // Reads refresh_token from the store's preferences. The elvis turns a null from getString
        // into the same empty default, so a missing key still sends a refreshToken field.
        val refresh = (settingsManager as SettingsStore).preferences().getString("refresh_token", "") ?: ""
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Post
            body = EmptyContent
            endpoint(EndpointRequest.refresh)
            RequestDefaults.apply(this, ContentType.Application.Json)
            body = mapOf("refreshToken" to refresh)
        }

        val accountCall = HttpStatement(request, client)

        // The decoded Token is only returned; nothing here writes it back to the settings store.
        return accountCall.receive<Token>()
    }

    /**
     * Registration is sent without any Authorization header, and the raw response is returned for
     * the caller to check.
     */
    override suspend fun postEntry(body: RegisterBody): HttpResponse {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Post
            // Inside apply the parameter named body shadows the builder's property, so this.body
            // is needed to reach the builder; a bare body would name the RegisterBody parameter.
            this.body = EmptyContent
            endpoint(EndpointRequest.registration)
            RequestDefaults.apply(this, ContentType.Application.Json)
            this.body = body
        }

        return HttpStatement(request, client).execute()
    }

    /**
     * A POST that keeps EmptyContent as its body, since no later assignment replaces it.
     * PodcastLambda receives the builder first here, unlike in fetchMedia, and the result is
     * decoded as Any.
     */
    override suspend fun fetchBody(id: String): Any {
        val store = settingsManager as SettingsStore
        val isLoggedIn =
            store.isLoggedIn()
        val token =
            store.token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Post
            body = EmptyContent
            endpoint(PodcastLambda(this, id, isLoggedIn, token))
        }

        val call = HttpStatement(request, client)

        return call.receive<Any>()
    }

    /**
     * Uses the same AccountRequest endpoint as fetchPlaylists, but with selector 1 and a POST
     * whose JSON body is the RemoveBody.
     */
    override suspend fun postRequest(body: RemoveBody): HttpResponse {
        val store = settingsManager as SettingsStore
        val isLoggedIn =
            store.isLoggedIn()
        val token =
            store.token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Post
            this.body = EmptyContent
            endpoint(AccountRequest(isLoggedIn, this, token, 1))
            RequestDefaults.apply(this, ContentType.Application.Json)
            // As in postEntry, this.body targets the builder rather than the RemoveBody parameter
            // of the same name.
            this.body = body
        }

        return HttpStatement(request, client).execute()
    }

    /**
     * A DELETE to playlistQueueAlternate with a JSON body in which resource is always the fixed
     * string Podcast. Its siblings fetchPodcastOrder (PUT) and fetchPodcastResourceAlt (POST) send
     * the same two keys.
     */
    override suspend fun fetchPodcastResource(id: String): Any {
        val token = (settingsManager as SettingsStore).token()
        return HttpStatement(
            StringFormatter.requestBuilder().apply {
                method = HttpMethod.Delete
                body = EmptyContent
                endpoint(EndpointRequest.playlistQueueAlternate)
                RequestDefaults.apply(this, ContentType.Application.Json)
                body = mapOf(
                    "resourceId" to id,
                    "resource" to "Podcast",
                )
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            },
            client,
        ).receive<Any>()
    }

    /**
     * Like fetchPodcastResource, but a PUT to playlistQueueDefault that adds the caller's order
     * string unchanged to the body.
     */
    override suspend fun fetchPodcastOrder(id: String, order: String): Any {
        val token = (settingsManager as SettingsStore).token()
        return HttpStatement(
            StringFormatter.requestBuilder().apply {
                method = HttpMethod.Put
                body = EmptyContent
                endpoint(EndpointRequest.playlistQueueDefault)
                RequestDefaults.apply(this, ContentType.Application.Json)
                body = mapOf(
                    "resourceId" to id,
                    "resource" to "Podcast",
                    "order" to order,
                )
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            },
            client,
        ).receive<Any>()
    }

    /**
     * AuthRequest with selector 0 yields the account; fetchNonce builds the same request with
     * selector 1.
     */
    override suspend fun fetchAccount(): Account {
        val token = (settingsManager as SettingsStore).token()
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(AuthRequest(this, token, 0))
        }

        val accountCall = HttpStatement(request, client)

        return accountCall.receive<Account>()
    }

    /**
     * A POST to playlistQueue with the same resourceId and resource body as the DELETE in
     * fetchPodcastResource.
     */
    override suspend fun fetchPodcastResourceAlt(id: String): Any {
        val token = (settingsManager as SettingsStore).token()
        return HttpStatement(
            StringFormatter.requestBuilder().apply {
                method = HttpMethod.Post
                body = EmptyContent
                endpoint(EndpointRequest.playlistQueue)
                RequestDefaults.apply(this, ContentType.Application.Json)
                body = mapOf(
                    "resourceId" to id,
                    "resource" to "Podcast",
                )
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            },
            client,
        ).receive<Any>()
    }

    /**
     * ResourceRequest with selector 0, decoded as a Boolean; fetchStringList sends the same
     * request with selector 1 and decodes a list of strings.
     */
    override suspend fun checkStatus(id: String): Boolean {
        val token = (settingsManager as SettingsStore).token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ResourceRequest(this, token, id, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<Boolean>()
    }

    /**
     * Mirrors fetchIdResource with DELETE on likes instead of POST on likesAlternate, and also
     * returns the raw response.
     */
    override suspend fun fetchResourceById(
        idResource: String, resource: String
    ): HttpResponse {
        val token = (settingsManager as SettingsStore).token()
        return HttpStatement(
            StringFormatter.requestBuilder().apply {
                method = HttpMethod.Delete
                body = EmptyContent
                endpoint(EndpointRequest.likes)
                RequestDefaults.apply(this, ContentType.Application.Json)
                body = mapOf(
                    "idResource" to idResource,
                    "resource" to resource,
                )
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            },
            client,
        ).execute()
    }

    /**
     * ContentPathRequest chooses the path by its trailing selector. In this class, 0 is used for
     * authors, 1 for podcasts, 2 for programs, and 3 and 4 for the two schedule calls.
     */
    override suspend fun fetchAuthor(id: String): Author {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ContentPathRequest(id, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<Author>()
    }

    /**
     * withPath takes the id as the request path directly. fetchPodcastPage, fetchPodcastPageByName
     * and fetchProgramPage build the identical request and differ only in the type decoded, so the
     * id must already address the matching resource.
     */
    override suspend fun fetchAuthorPage(id: String): Page<Author> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            withPath(id)
        }

        val call = HttpStatement(request, client)

        return call.receive<Page<Author>>()
    }

    override suspend fun fetchFeatured(): Featured {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(EndpointRequest.featuredContent)
        }

        val call = HttpStatement(request, client)

        return call.receive<Featured>()
    }

    /**
     * With a null account the patronStatus passed on is null as well. HomeViewRequest gets both
     * values with selector 0; fetchRadioBanner uses selector 1.
     */
    override suspend fun fetchSegments(
        account: Account?
    ): Segments {
        val contentType = account?.patronStatus

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(HomeViewRequest(contentType, account, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<Segments>()
    }

    override suspend fun fetchStringList(id: String): List<String> {
        val token = (settingsManager as SettingsStore).token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ResourceRequest(this, token, id, 1))
        }

        val call = HttpStatement(request, client)

        return call.receive<List<String>>()
    }

    override suspend fun fetchMessages(): Map<String, List<Message>> {
        val store = settingsManager as SettingsStore
        val token =
            store.token()
        val isLoggedIn = store.isLoggedIn()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(EndpointRequest.notificationInbox)
            // Unlike the other token-reading methods, this one adds the bearer header only when
            // the store reports a login; otherwise the inbox request goes out without
            // Authorization.
            if (isLoggedIn) {
                headers.append(HttpHeaders.Authorization, "Bearer $token")
            }
        }

        val call = HttpStatement(request, client)

        return call.receive<Map<String, List<Message>>>()
    }

    override suspend fun fetchPlaylists(): Map<String, List<PlaylistItem>> {
        val store = settingsManager as SettingsStore
        val token =
            store.token()
        val isLoggedIn =
            store.isLoggedIn()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            // Selector 0 of AccountRequest as a GET; postRequest reuses it with selector 1 and a
            // body.
            endpoint(AccountRequest(isLoggedIn, this, token, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<Map<String, List<PlaylistItem>>>()
    }

    override suspend fun fetchRadioBanner(
        account: Account?
    ): RadioBanner {
        // Derived the same way as in fetchSegments: a null account gives a null patronStatus.
        val contentType = account?.patronStatus

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(HomeViewRequest(contentType, account, 1))
        }

        val call = HttpStatement(request, client)

        return call.receive<RadioBanner>()
    }

    /**
     * Podcast.
     */

    override suspend fun fetchPodcastPage(id: String): Page<Podcast> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            withPath(id)
        }

        val call = HttpStatement(request, client)

        return call.receive<Page<Podcast>>()
    }

    override suspend fun fetchPodcast(id: String): Podcast {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ContentPathRequest(id, 1))
        }

        val call = HttpStatement(request, client)

        return call.receive<Podcast>()
    }

    override suspend fun fetchPodcastsByIds(
        ids: List<String>
    ): List<Podcast> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            // SearchRequest gets the id list as given, with selector 0 for podcasts;
            // fetchProgramsByIds uses selector 1. An empty list is passed through with no check
            // here.
            endpoint(SearchRequest(this, ids, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<List<Podcast>>()
    }

    override suspend fun fetchPodcastPageByName(
        id: String
    ): Page<Podcast> {
        // Same request as fetchPodcastPage; the parameter name does not change how id is used.
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            withPath(id)
        }

        val call = HttpStatement(request, client)

        return call.receive<Page<Podcast>>()
    }

    /**
     * Programs.
     */

    override suspend fun fetchProgram(id: String): Program {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ContentPathRequest(id, 2))
        }

        val call = HttpStatement(request, client)

        return call.receive<Program>()
    }

    override suspend fun fetchProgramPage(id: String): Page<Program> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            withPath(id)
        }

        val call = HttpStatement(request, client)

        return call.receive<Page<Program>>()
    }

    override suspend fun fetchProgramsByIds(
        ids: List<String>
    ): List<Program> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(SearchRequest(this, ids, 1))
        }

        val call = HttpStatement(request, client)

        return call.receive<List<Program>>()
    }

    /**
     * Schedule.
     */

    override suspend fun fetchSchedules(id: String): Map<String, List<Schedule>> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ContentPathRequest(id, 3))
        }

        val call = HttpStatement(request, client)

        return call.receive<Map<String, List<Schedule>>>()
    }

    override suspend fun fetchSchedulesAlt(id: String): Map<String, List<Schedule>> {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            // Selector 4, as opposed to 3 in fetchSchedules; both decode a map from keys to
            // schedule lists.
            endpoint(ContentPathRequest(id, 4))
        }

        val call = HttpStatement(request, client)

        return call.receive<Map<String, List<Schedule>>>()
    }

    /**
     * Takes no account, unlike fetchSegments, and uses the fixed appViewContent endpoint.
     */
    override suspend fun fetchSegmentsAll(): Segments {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(EndpointRequest.appViewContent)
        }

        val call = HttpStatement(request, client)

        return call.receive<Segments>()
    }

    /**
     * Despite setting a value, this sends a GET. ContentLambda receives the builder, token,
     * favorite and id with selector 3, and the reply is decoded as a Boolean.
     */
    override suspend fun setFavorite(
        id: String, favorite: String
    ): Boolean {
        val token = (settingsManager as SettingsStore).token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(ContentLambda(this, token, favorite, id, 3))
        }

        val call = HttpStatement(request, client)

        return call.receive<Boolean>()
    }

    /**
     * The caller's map becomes the JSON body unchanged, and no Authorization header is added, so
     * the map alone carries whatever the login endpoint requires.
     */
    override suspend fun requestToken(map: Map<String, String>): Token {
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Post
            body = EmptyContent
            endpoint(EndpointRequest.login)
            RequestDefaults.apply(this, ContentType.Application.Json)
            body = map
        }
        return HttpStatement(request, client).receive<Token>()
    }

    /**
     * Same as fetchMedia except for PodcastLambda selector 0.
     */
    override suspend fun fetchMediaById(id: String): Media {
        val store = settingsManager as SettingsStore
        val isLoggedIn =
            store.isLoggedIn()
        val token =
            store.token()

        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(PodcastLambda(id, isLoggedIn, this, token, 0))
        }

        val call = HttpStatement(request, client)

        return call.receive<Media>()
    }

    /**
     * Selector 1 of AuthRequest, decoded as a Nonce; the token is passed to AuthRequest rather
     * than appended here.
     */
    override suspend fun fetchNonce(): Nonce {
        val token = (settingsManager as SettingsStore).token()
        val request = StringFormatter.requestBuilder().apply {
            method = HttpMethod.Get
            body = EmptyContent
            endpoint(AuthRequest(this, token, 1))
        }

        val call = HttpStatement(request, client)

        return call.receive<Nonce>()
    }
}
