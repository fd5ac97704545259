package setup

import app.api.ApiException
import app.api.BackendHost
import app.api.NetworkException
import app.json.JsonContentConverter
import app.model.ErrorResponseBody
import io.ktor.client.HttpClientConfig
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import kotlinx.serialization.json.Json

/**
 * The API client's configuration: JSON bodies both ways through JsonContentConverter, the
 * placeholder hosts pointed at the backend setting (BackendHost), and a response validator that
 * turns an error status into NetworkException (401: the token is refused) or ApiException, each
 * carrying the server's ErrorResponseBody when it sent one.
 */
object ClientSetup {

    private val errorJson = Json { ignoreUnknownKeys = true }

    @JvmField
    val configure: (HttpClientConfig<*>) -> Unit = { config ->
        config.expectSuccess = false
        config.install(JsonFeature) {
            serializer = JsonContentConverter()
        }
        config.install("BackendHost") {
            requestPipeline.intercept(HttpRequestPipeline.Before) {
                val url = context.url.buildString()
                val rewritten = BackendHost.rewrite(url)
                if (rewritten != url) context.url.apply { parameters.clear() }.takeFrom(rewritten) // takeFrom adds to the query
            }
        }
        config.HttpResponseValidator {
            validateResponse { response ->
                val status = response.status
                if (!status.isSuccess()) {
                    val text = try { response.readText() } catch (e: Exception) { "" }
                    val body = try {
                        errorJson.decodeFromString(ErrorResponseBody.serializer(), text)
                    } catch (e: Exception) {
                        null
                    }
                    val message = body?.errorMessage ?: "${status.value} ${status.description}"
                    if (status == HttpStatusCode.Unauthorized) {
                        throw NetworkException(message, body)
                    }
                    throw ApiException(message, body, status.value)
                }
            }
        }
    }
}
