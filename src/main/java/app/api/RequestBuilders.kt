package app.api

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

/**
 * Points the request at one of the station's endpoints: the endpoint sets host and path (and any
 * header or query parameter); every endpoint is served over https.
 */
fun HttpRequestBuilder.endpoint(block: (URLBuilder, URLBuilder) -> Any?) {
    url {
        protocol = URLProtocol.HTTPS
        block(this, this)
    }
}

/**
 * Points the request at a full URL, as the paged lists hand them over (_links hrefs).
 */
fun HttpRequestBuilder.withPath(url: String) {
    this.url.takeFrom(url)
}
