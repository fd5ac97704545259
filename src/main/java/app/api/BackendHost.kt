package app.api

/**
 * The setting that points the code's placeholder hosts (…station.example, stream.example, …) at a
 * backend: the system property "station.backend", e.g. http://127.0.0.1:8080, set by the tests and
 * the start command. A URL on host H becomes <backend>/H/<path>, so the backend tells the hosts
 * apart by the first path segment. Unset, URLs stay as they are written.
 */
object BackendHost {
    @JvmStatic
    fun rewrite(url: String): String {
        val backend = System.getProperty("station.backend") ?: return url
        val match = Regex("^https?://([^/?#]+)(.*)$").find(url) ?: return url
        val (host, rest) = match.destructured
        if (!host.endsWith(".example")) return url
        return backend.trimEnd('/') + "/" + host + rest
    }
}
