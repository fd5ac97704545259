package app.net

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Settings every request with a body gets: the content type of that body.
 */
object RequestDefaults {
    @JvmStatic
    fun apply(builder: HttpRequestBuilder, contentType: ContentType) {
        builder.contentType(contentType)
    }
}
