// Part of the backend stand-in (see Backend.kt): reads catalogue.json and builds the content JSON.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File

/** The catalogue file and the JSON the content API builds from it. */
internal class Catalogue(private val root: JsonObject, private val dir: File) {
    companion object {
        val json = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

        fun load(dir: File): Catalogue =
            Catalogue(json.parseToJsonElement(File(dir, "catalogue.json").readText()) as JsonObject, dir)

        private val day = java.text.SimpleDateFormat("yyyy-MM-dd")
        private val hour = java.text.SimpleDateFormat("HH:mm")
    }

    private fun list(key: String) = (root[key] as? JsonArray)?.map { it as JsonObject } ?: emptyList()

    val pageSize = root.str("pageSize")?.toInt() ?: 5
    val accessTokenMinutes = root.str("accessTokenMinutes")?.toLong() ?: 15L
    val accounts = list("accounts")
    val team = list("team")
    val programs = list("programs")
    private val podcasts = list("podcasts")

    fun audio(name: String) = File(File(dir, "audio"), name)

    fun ids(o: JsonObject, key: String): List<String> =
        (o[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()

    fun findPodcast(id: String) = podcasts.firstOrNull { it.str("id") == id }
    fun findProgram(id: String) = programs.firstOrNull { it.str("id") == id || it.str("slug") == id }
    fun podcast(id: String) = findPodcast(id) ?: throw HttpError(404, 4040, "id", "Nie ma podcastu $id")
    fun program(id: String) = findProgram(id) ?: throw HttpError(404, 4040, "id", "Nie ma audycji $id")
    fun author(id: String) = team.firstOrNull { it.str("id") == id || it.str("slug") == id }
        ?: throw HttpError(404, 4040, "id", "Nie ma autora $id")

    /** Midnight of the day `daysAgo` days before today, local time. */
    private fun midnight(daysAgo: Int, now: Long): Long {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = now
        c.set(java.util.Calendar.HOUR_OF_DAY, 0)
        c.set(java.util.Calendar.MINUTE, 0)
        c.set(java.util.Calendar.SECOND, 0)
        c.set(java.util.Calendar.MILLISECOND, 0)
        c.add(java.util.Calendar.DATE, -daysAgo)
        return c.timeInMillis
    }

    private fun minutes(hhmm: String) = hhmm.substringBefore(':').toInt() * 60 + hhmm.substringAfter(':').toInt()

    private fun publishedAt(p: JsonObject, now: Long) =
        midnight(p.str("daysAgo")?.toInt() ?: 0, now) + minutes(p.str("at") ?: "00:00") * 60_000L

    /** Podcasts newest first; today's ones whose hour has not come yet are not out. */
    fun podcastsByDate(): List<JsonObject> {
        val now = System.currentTimeMillis()
        return podcasts.filter { publishedAt(it, now) <= now || it.str("daysAgo") != "0" }
            .sortedByDescending { publishedAt(it, now) }
    }

    private fun image(kind: String, id: String?) = "https://static.station.example/img/$kind-$id.png"

    fun authorJson(a: JsonObject) = JsonObject(a + ("image" to JsonPrimitive(image("team", a.str("id")))))

    fun programJson(p: JsonObject) = JsonObject(
        p + mapOf(
            "image" to JsonPrimitive(image("program", p.str("id"))),
            "team" to JsonArray(ids(p, "team").map { authorJson(author(it)) }),
        )
    )

    fun podcastJson(p: JsonObject): JsonObject {
        val now = System.currentTimeMillis()
        val program = programJson(program(p.str("program")!!))
        val open = (p.str("access") ?: "anonymous") == "anonymous"
        return JsonObject(
            p.filterKeys { it !in setOf("daysAgo", "at", "audio", "program", "team", "duration") } + mapOf(
                "image" to JsonPrimitive(image("podcast", p.str("id"))),
                "audio" to if (open) JsonPrimitive("https://media.radio.example/podcasts/${p.str("id")}.mp3") else JsonNull,
                "duration" to JsonPrimitive(p.str("duration")?.toLong() ?: 0L),
                "publishedAt" to JsonPrimitive(publishedAt(p, now)),
                "description" to JsonPrimitive(p.str("subTitle") + ". " + program.str("description")),
                "program" to program,
                "programs" to JsonArray(listOf(program)),
                "team" to JsonArray(ids(p, "team").map { authorJson(author(it)) }),
                "backgroundColor" to (program["backgroundColor"] ?: JsonNull),
            )
        )
    }

    /** A podcast's details: its JSON with the songs played in it (the catalogue's songs in turn from its start, songMinutes each). */
    fun podcastDetailsJson(p: JsonObject): JsonObject {
        val start = publishedAt(p, System.currentTimeMillis())
        val songs = list("songs").mapIndexed { i, s ->
            buildJsonObject {
                put("playAt", start + i * songMillis)
                put("playHour", hour.format(java.util.Date(start + i * songMillis)))
                put("artist", s.str("artist"))
                put("song", s.str("song"))
            }
        }
        return JsonObject(podcastJson(p) + ("playlist" to JsonArray(songs)))
    }

    fun messages(): List<JsonObject> {
        val now = System.currentTimeMillis()
        return list("messages").map { m ->
            JsonObject(m.filterKeys { it != "minutesAgo" } + ("createdAt" to JsonPrimitive(now - (m.str("minutesAgo")?.toLong() ?: 0L) * 60_000L)))
        }
    }

    fun page(path: String): JsonObject {
        val pages = root["pages"] as JsonObject
        val key = pages.keys.filter { path.startsWith(it) }.maxByOrNull { it.length } ?: "/"
        return pages[key] as JsonObject
    }

    fun view(name: String): JsonObject = ((root["views"] as JsonObject)[name] as? JsonObject)
        ?: throw HttpError(404, 4040, null, "Nie ma widoku $name")

    /** A view's segments with the ids of their podcasts, programs and team worked out from the catalogue. */
    fun segments(name: String, account: Account?): JsonObject {
        val now = System.currentTimeMillis()
        val templates = ((root["views"] as JsonObject)[name] as JsonArray).map { it as JsonObject }
        val out = templates.mapNotNull { t ->
            val podcastList: List<JsonObject>? = when (t.str("source")) {
                "latest" -> podcastsByDate().take(t.str("limit")?.toInt() ?: 6)
                "exclusive" -> podcastsByDate().filter { (it.str("access") ?: "anonymous") in setOf("patron", "privileged") }
                "days" -> {
                    val from = midnight(t.str("to")!!.toInt(), now)
                    val to = midnight(t.str("from")!!.toInt() - 1, now)
                    podcastsByDate().filter { publishedAt(it, now) in from until to }
                }
                else -> if (t.containsKey("podcasts")) ids(t, "podcasts").map(::podcast) else null
            }
            // segments name their items by id (the app fetches them through podcasts/programs search)
            fun idList(items: List<JsonObject>) = JsonArray(items.map { JsonPrimitive(it.str("id")!!.toLong()) })
            val extra = mutableMapOf<String, JsonElement>()
            podcastList?.let { extra["podcasts"] = idList(it) }
            if (t.containsKey("programs")) extra["programs"] = idList(ids(t, "programs").map(::program))
            if (t.containsKey("team")) extra["team"] = idList(ids(t, "team").map(::author))
            JsonObject(t.filterKeys { it !in setOf("source", "limit", "from", "to") } + extra)
        }
        return buildJsonObject { put("segments", JsonArray(out)) }
    }

    /** The schedule slots of the day at `midnight` (weekday/weekend ones by that day). */
    private fun slots(midnight: Long, now: Long): List<JsonObject> {
        val c = java.util.Calendar.getInstance()
        c.timeInMillis = midnight
        val weekend = c.get(java.util.Calendar.DAY_OF_WEEK) in setOf(java.util.Calendar.SATURDAY, java.util.Calendar.SUNDAY)
        val date = day.format(java.util.Date(midnight))
        return list("schedule").filter { s ->
            !(s.bool("weekdays") == true && weekend) && !(s.bool("weekend") == true && !weekend)
        }.map { s ->
            val start = midnight + minutes(s.str("from")!!) * 60_000L
            val end = midnight + minutes(s.str("to")!!) * 60_000L
            val program = programJson(program(s.str("program")!!))
            // the recording of that program published within the slot, once it is out
            val podcast = podcasts.firstOrNull { p ->
                p.str("program") == s.str("program") && publishedAt(p, now) in start until end && publishedAt(p, now) <= now
            }
            buildJsonObject {
                put("id", "$date-${s.str("from")}")
                put("name", program.str("name"))
                put("startAt", start)
                put("endAt", end)
                put("description", program.str("description"))
                put("program", program)
                put("team", program["team"]!!)
                put("image", program.str("image"))
                if (podcast != null) put("podcast", podcastJson(podcast))
            }
        }
    }

    /** schedule/{yyyy-MM-dd}: that day and the six after it, keyed by date. */
    fun schedule(date: String, now: Long): JsonObject {
        val first = try {
            day.parse(date).time
        } catch (e: Exception) {
            throw HttpError(400, 4000, "date", "Nieprawidłowa data $date")
        }
        val startDays = ((midnight(0, now) - first + 12 * 3600_000L) / 86_400_000L).toInt()
        return buildJsonObject {
            for (i in 0 until 7) {
                val m = midnight(startDays - i, now)
                put(day.format(java.util.Date(m)), JsonArray(slots(m, now)))
            }
        }
    }

    private val songMillis get() = (root.str("songMinutes")?.toLong() ?: 4L) * 60_000L

    /** The song on air at time t: the catalogue's songs in turn, songMinutes each. */
    private fun songAt(t: Long): JsonObject {
        val songs = list("songs")
        return songs[((t / songMillis) % songs.size).toInt()]
    }

    /** playlist/{today|NN}: the shows of the day NN days ago that have begun, with the songs played. */
    fun playlist(key: String, now: Long): JsonObject {
        val daysAgo = if (key == "today") 0 else key.toIntOrNull() ?: throw HttpError(400, 4000, "day", "Nieprawidłowy dzień $key")
        val m = midnight(daysAgo, now)
        val shows = slots(m, now).filter { (it["startAt"] as JsonPrimitive).content.toLong() <= now }.map { show ->
            val start = (show["startAt"] as JsonPrimitive).content.toLong()
            val end = minOf((show["endAt"] as JsonPrimitive).content.toLong(), now)
            var t = (start + songMillis - 1) / songMillis * songMillis
            val songs = ArrayList<JsonObject>()
            while (t < end) {
                val s = songAt(t)
                songs.add(buildJsonObject {
                    put("playAt", t)
                    put("playHour", hour.format(java.util.Date(t)))
                    put("artist", s.str("artist"))
                    put("song", s.str("song"))
                })
                t += songMillis
            }
            JsonObject(show + ("playlist" to JsonArray(songs.reversed())))
        }
        return buildJsonObject { put(day.format(java.util.Date(m)), JsonArray(shows.reversed())) }
    }

    /** featured: the song on air now, the album of the day and the morning/afternoon albums. */
    fun featured(now: Long): JsonObject {
        val albums = root["albums"] as JsonObject
        val song = songAt(now)
        return buildJsonObject {
            put("song", buildJsonObject {
                put("artist", song.str("artist"))
                put("title", song.str("song"))
            })
            put("album", albums["album"]!!)
            put("albums", buildJsonObject {
                put("morning", albums["morning"]!!)
                put("afternoon", albums["afternoon"]!!)
            })
        }
    }

    /** A small PNG in a colour taken from the name (the backgroundColor of its item when it has one). */
    fun image(name: String): ByteArray {
        val id = name.substringAfter('-')
        val color = when (name.substringBefore('-')) {
            "team" -> team.firstOrNull { it.str("id") == id }?.str("backgroundColor")
            "program" -> findProgram(id)?.str("backgroundColor")
            "podcast" -> findPodcast(id)?.str("program")?.let { findProgram(it)?.str("backgroundColor") }
            else -> null
        }
        val rgb = color?.removePrefix("#")?.toIntOrNull(16) ?: (name.hashCode() and 0xFFFFFF)
        val img = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 64) img.setRGB(x, y, if ((x / 16 + y / 16) % 2 == 0) rgb else rgb xor 0x202020)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(img, "png", out)
        return out.toByteArray()
    }
}
