// Part of the backend stand-in (see Backend.kt): the hosts it serves (auth, gateway, media, web pages,
// static content API).
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID

internal class Auth(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        when {
            path == "/api/auth/login" && call.verb == "POST" -> {
                val email = call.require("email").lowercase()
                val password = call.require("password")
                val account = station.accounts[email]
                if (account == null) throw HttpError(400, 909, "email", "Nie ma konta z tym adresem")
                if (account.password != password) throw HttpError(400, 907, "password", "Nieprawidłowe hasło")
                call.sendJson(200, station.issueTokens(account))
            }
            path == "/api/auth/refresh" && call.verb == "POST" -> {
                val grant = station.refreshTokens.remove(call.field("refreshToken") ?: "")
                if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
                    throw HttpError(401, 1002, "refreshToken", "Sesja wygasła, zaloguj się ponownie")
                }
                val account = station.accounts[grant.email] ?: throw HttpError(401, 1002, "refreshToken", "Konto nie istnieje")
                call.sendJson(200, station.issueTokens(account))
            }
            path == "/api/auth/registration" && call.verb == "POST" -> {
                val email = (call.field("email") ?: "").trim()
                val password = call.field("password") ?: ""
                when {
                    !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) ->
                        throw HttpError(400, 2101, "email", "Nieprawidłowy adres email")
                    station.accounts.containsKey(email.lowercase()) ->
                        throw HttpError(409, 2102, "email", "Konto z tym adresem już istnieje")
                    password.length !in 6..100 ->
                        throw HttpError(400, 2103, "password", "Hasło musi mieć od 6 do 100 znaków")
                    call.flag("termsAccepted") != true ->
                        throw HttpError(400, 2104, "termsAccepted", "Wymagana akceptacja regulaminu")
                }
                val account = station.addAccount(email, password, null, null)
                station.addMessage("Witamy!", "Konto ${account.email} zostało założone.", "https://link.station.example/konto", account.email)
                call.sendJson(201, account.json())
            }
            path == "/api/auth/nonce" && call.verb == "GET" -> {
                val account = call.signedIn()
                val nonce = UUID.randomUUID().toString().replace("-", "")
                station.nonces[nonce] = Grant(account.email, System.currentTimeMillis() + 5 * 60_000L)
                call.sendJson(200, buildJsonObject { put("nonce", nonce) })
            }
            path == "/api/account" && call.verb == "GET" -> call.sendJson(200, call.signedIn().json())
            path == "/api/account/delete/request" && call.verb == "POST" -> {
                val account = call.signedIn()
                if (call.field("password") != account.password) {
                    throw HttpError(400, 1102, "password", "Nieprawidłowe hasło")
                }
                station.accounts.remove(account.email)
                station.dropTokensOf(account.email)
                call.sendEmpty(204)
            }
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.verb} $path")
        }
    }
}

internal class Gateway(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        val media = Regex("^/api/content/podcast/([^/]+)/url(/source)?$").find(path)
        when {
            path == "/api/playlists/queue" -> queue()
            path == "/api/playlists/queue/exists" && call.verb == "GET" -> {
                val account = call.signedIn()
                val id = call.require("resourceId")
                val resource = call.param("resource") ?: "Podcast"
                call.sendJson(200, JsonPrimitive(account.queue.any { it.first == id && it.second == resource }))
            }
            path == "/api/likes" -> likes()
            path == "/api/likes/exists" && call.verb == "GET" -> {
                val account = call.signedIn()
                val liked = account.likes[call.require("resource")]?.contains(call.require("idResource")) == true
                call.sendJson(200, JsonPrimitive(liked))
            }
            path == "/api/notifications/inbox/messages" && call.verb == "GET" -> {
                val account = call.account(false)
                val all = station.messages + (account?.messages ?: emptyList())
                val sorted = all.sortedByDescending { (it["createdAt"] as JsonPrimitive).content.toLong() }
                call.sendJson(200, buildJsonObject { put("data", JsonArray(sorted)) })
            }
            path == "/api/notifications/tokens" && call.verb == "POST" -> {
                val account = call.account(false)
                station.pushTokens[call.require("token")] = (call.field("platform") ?: "") to account?.email
                call.sendEmpty(201)
            }
            media != null && call.verb == "GET" -> mediaUrl(media.groupValues[1], media.groupValues[2].isNotEmpty())
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.verb} $path")
        }
    }

    private fun queueJson(account: Account, resource: String) = buildJsonObject {
        put("data", buildJsonArray {
            account.queue.filter { it.second == resource }.forEachIndexed { i, (id, _) ->
                add(buildJsonObject {
                    put("resourceId", id)
                    put("order", i)
                })
            }
        })
    }

    /** GET lists, POST appends, DELETE removes, PUT moves an entry to position order (from 0). */
    private fun queue() {
        val account = call.signedIn()
        val resource = call.field("resource") ?: call.param("resource") ?: "Podcast"
        if (call.verb != "GET") {
            val id = call.require("resourceId")
            val entry = id to resource
            if (resource == "Podcast") station.catalogue.podcast(id)
            when (call.verb) {
                "POST" -> if (entry !in account.queue) account.queue.add(entry)
                "DELETE" -> if (!account.queue.remove(entry)) throw HttpError(404, 4040, "resourceId", "Nie ma $id na liście")
                "PUT" -> {
                    val order = call.require("order").toIntOrNull() ?: throw HttpError(400, 4000, "order", "Nieprawidłowa pozycja")
                    if (!account.queue.remove(entry)) throw HttpError(404, 4040, "resourceId", "Nie ma $id na liście")
                    // order counts within this resource type; place before the entry now at that spot.
                    val same = account.queue.filter { it.second == resource }
                    val at = if (order >= same.size) account.queue.size else account.queue.indexOf(same[maxOf(order, 0)])
                    account.queue.add(at, entry)
                }
                else -> throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
            }
        }
        call.sendJson(200, queueJson(account, resource))
    }

    /** GET ?resource= lists the ids; POST/DELETE {idResource, resource} add or remove one. */
    private fun likes() {
        val account = call.signedIn()
        when (call.verb) {
            "GET" -> {
                val ids = account.likes[call.require("resource")] ?: emptySet<String>()
                call.sendJson(200, JsonArray(ids.map { JsonPrimitive(it) }))
            }
            "POST" -> {
                val resource = call.require("resource")
                val id = call.require("idResource")
                when (resource) {
                    "Podcast" -> station.catalogue.podcast(id)
                    "Program" -> station.catalogue.program(id)
                    "Team" -> station.catalogue.author(id)
                }
                val added = account.likes.getOrPut(resource) { LinkedHashSet() }.add(id)
                call.sendEmpty(if (added) 201 else 200)
            }
            "DELETE" -> {
                val removed = account.likes[call.require("resource")]?.remove(call.require("idResource")) == true
                if (!removed) throw HttpError(404, 4040, "idResource", "Nie ma polubienia")
                call.sendEmpty(204)
            }
            else -> throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
        }
    }

    /**
     * The podcast's audio URL behind its access gate: "anonymous" for all, "user" needs a login
     * (1301), "patron" a patron (2301), "privileged" a privileged account (2003). The URL carries
     * a grant that the media host checks.
     */
    private fun mediaUrl(id: String, source: Boolean) {
        val podcast = station.catalogue.podcast(id)
        val account = call.account(false)
        val level = account?.level ?: 0
        when (podcast.str("access") ?: "anonymous") {
            "user" -> if (level < 1) throw HttpError(403, 1301, null, "Zaloguj się, aby słuchać")
            "patron" -> if (level < 2) throw HttpError(403, 2301, null, "Odcinek dla patronów")
            "privileged" -> if (level < 3) throw HttpError(403, 2003, null, "Odcinek dla uprzywilejowanych")
        }
        val grant = UUID.randomUUID().toString().replace("-", "")
        station.mediaGrants[grant] = Grant(id, System.currentTimeMillis() + 6 * 3600_000L)
        val file = if (source) "/podcasts/$id/source.mp3" else "/podcasts/$id.mp3"
        call.sendJson(200, buildJsonObject {
            put("url", call.placeholder("media.radio.example", "$file?grant=$grant"))
            // what a download takes: the full mp3 (with the grant) and the snippet, open to all
            put("links", buildJsonObject {
                put("fullPodcastMp3", call.placeholder("media.radio.example", "/podcasts/$id/source.mp3?grant=$grant"))
                put("snippetMp3", call.placeholder("media.radio.example", "/podcasts/$id/snippet.mp3"))
            })
        })
    }
}

/** media.radio.example: podcast audio (free ones and snippets openly, others with a grant) and latest-episode.mp3. */
internal class Media(private val station: Station, private val call: Handler) {
    fun serve() {
        val path = call.pathName
        val catalogue = station.catalogue
        if (path == "/latest-episode.mp3") {
            val latest = catalogue.podcastsByDate().first { (it.str("access") ?: "anonymous") == "anonymous" }
            call.sendFile(catalogue.audio(latest.str("audio")!!))
            return
        }
        val m = Regex("^/podcasts/([^/.]+)(/source|/snippet)?\\.mp3$").find(path) ?: throw HttpError(404, 4040, null, "Nie ma $path")
        val podcast = catalogue.podcast(m.groupValues[1])
        // the snippet (a preview) is open to all
        if ((podcast.str("access") ?: "anonymous") != "anonymous" && m.groupValues[2] != "/snippet") {
            val grant = station.mediaGrants[call.param("grant") ?: ""]
            if (grant == null || grant.email != m.groupValues[1] || grant.expiresAt <= System.currentTimeMillis()) {
                throw HttpError(403, 1301, null, "Brak dostępu do nagrania")
            }
        }
        call.sendFile(catalogue.audio(podcast.str("audio")!!))
    }
}

/**
 * The web pages the app opens (web view and external links): a page from the catalogue's pages,
 * showing who is signed in (Bearer token or the session cookie that account.example/redirect sets
 * after checking a nonce from /api/auth/nonce).
 */
internal class Pages(private val station: Station, private val call: Handler) {
    fun serve() {
        if (call.hostName == "account.example" && call.pathName == "/redirect") {
            val target = call.param("url") ?: throw HttpError(400, 4000, "url", "Brak adresu")
            val grant = station.nonces.remove(call.param("nonce_token") ?: "")
            if (grant == null || grant.expiresAt <= System.currentTimeMillis()) {
                throw HttpError(403, 1003, "nonce_token", "Nieprawidłowy lub zużyty nonce")
            }
            val sid = UUID.randomUUID().toString()
            station.webSessions[sid] = grant.email
            call.setCookie("sid=$sid; Path=/")
            call.redirect(call.local(target))
            return
        }
        val session = call.header("Cookie")?.split(';')?.map { it.trim() }
            ?.firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")?.let { station.webSessions[it] }
        val who = session ?: try {
            call.account(false)?.email
        } catch (e: HttpError) {
            null
        }
        val page = station.catalogue.page(call.pathName)
        val title = page.str("title") ?: call.hostName
        val html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head><body>" +
            "<h1>${esc(title)}</h1><p>${esc(page.str("body") ?: "")}</p>" +
            "<p id=\"account\">" + (if (who != null) "Zalogowano: " + esc(who) else "Nie zalogowano") + "</p></body></html>"
        call.send(200, "text/html; charset=utf-8", html.toByteArray())
    }

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}

/** Static content API under /api/content/v1 on the static.* hosts, plus generated images. */
internal class Content(private val station: Station, private val call: Handler) {
    private val catalogue = station.catalogue

    fun serve() {
        if (call.verb != "GET" && call.verb != "HEAD") throw HttpError(405, 4050, null, "Metoda ${call.verb} nieobsługiwana")
        val img = Regex("^/img/([A-Za-z0-9_-]+)\\.png$").find(call.pathName)
        if (img != null) {
            call.send(200, "image/png", catalogue.image(img.groupValues[1]))
            return
        }
        val path = call.pathName.removePrefix("/api/content/v1")
        if (path == call.pathName) throw HttpError(404, 4040, null, "Nie ma ${call.pathName}")
        val parts = path.trim('/').split('/')
        val json: JsonElement = when {
            path == "/featured" -> catalogue.featured(System.currentTimeMillis())
            parts[0] == "view" && parts.size == 2 -> view(parts[1])
            path == "/team" -> page("team", catalogue.team.map(catalogue::authorJson))
            path == "/programs" -> page("programs", catalogue.programs.map(catalogue::programJson))
            path == "/podcasts" -> page("podcasts", catalogue.podcastsByDate().map(catalogue::podcastJson))
            path == "/podcasts/search" -> JsonArray(ids().mapNotNull { catalogue.findPodcast(it) }.map(catalogue::podcastJson))
            path == "/programs/search" -> JsonArray(ids().mapNotNull { catalogue.findProgram(it) }.map(catalogue::programJson))
            parts.size == 2 && parts[0] == "team" -> catalogue.authorJson(catalogue.author(parts[1]))
            parts.size == 2 && parts[0] == "podcasts" -> catalogue.podcastDetailsJson(catalogue.podcast(parts[1]))
            parts.size == 2 && parts[0] == "programs" -> catalogue.programJson(catalogue.program(parts[1]))
            parts.size == 3 && parts[2] == "podcasts" && parts[0] == "programs" -> {
                val id = catalogue.program(parts[1]).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { it.str("program") == id }.map(catalogue::podcastJson))
            }
            parts.size == 3 && parts[2] == "podcasts" && parts[0] == "team" -> {
                val id = catalogue.author(parts[1]).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { p -> catalogue.ids(p, "team").contains(id) }.map(catalogue::podcastJson))
            }
            parts.size == 2 && parts[0] == "playlists" && parts[1].startsWith("programs-") -> {
                val id = catalogue.program(parts[1].removePrefix("programs-")).str("id")
                page("podcasts", catalogue.podcastsByDate().filter { it.str("program") == id }.map(catalogue::podcastJson))
            }
            parts.size == 2 && parts[0] == "schedule" -> catalogue.schedule(parts[1], System.currentTimeMillis())
            parts.size == 2 && parts[0] == "playlist" -> catalogue.playlist(parts[1], System.currentTimeMillis())
            else -> throw HttpError(404, 4040, null, "Nie ma ${call.pathName}")
        }
        call.sendJson(200, json)
    }

    private fun ids() = (call.param("ids") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    /** A HAL page of ?page=N (from 0) with the catalogue's page size and links in placeholder form. */
    private fun page(key: String, items: List<JsonObject>): JsonObject {
        val size = catalogue.pageSize
        val last = maxOf(0, (items.size - 1) / size)
        val n = call.param("page")?.toIntOrNull() ?: 0
        if (n < 0 || n > last) throw HttpError(404, 4040, "page", "Nie ma strony $n")
        fun href(p: Int) = buildJsonObject {
            val q = (call.params() + ("page" to p.toString())).entries.joinToString("&") { "${it.key}=${it.value}" }
            put("href", call.placeholder(call.hostName, call.pathName + "?" + q))
        }
        return buildJsonObject {
            put("count", items.size)
            put("_links", buildJsonObject {
                put("self", href(n))
                put("first", href(0))
                if (n > 0) put("prev", href(n - 1))
                if (n < last) put("next", href(n + 1))
            })
            put("_embedded", buildJsonObject { put(key, JsonArray(items.drop(n * size).take(size))) })
        }
    }

    /**
     * app-home-{anonymous|user|<email>}-v2 and app-t357-v2 give {segments}; app-player-…-v2 gives
     * {banner}. An email view exists only for a patron or privileged account.
     */
    private fun view(name: String): JsonElement {
        val m = Regex("^app-(home|player|t357)(?:-(.+))?-v2$").find(name) ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")
        val (kind, who) = m.destructured
        if (kind == "t357") return catalogue.segments("t357", null)
        val account = when (who) {
            "anonymous", "user" -> null
            else -> station.accounts[who.lowercase()]?.takeIf { it.level >= 2 } ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")
        }
        val audience = if (account != null) "patron" else who
        return if (kind == "home") catalogue.segments("home-$audience", account) else catalogue.view("player-$audience")
    }
}
