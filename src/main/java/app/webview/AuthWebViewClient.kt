/*
 * Proxies a WebView's resource loads through HttpURLConnection so requests to the app's own host
 * carry a bearer token. shouldInterceptRequest rebuilds each request for the URL from
 * BackendHost.rewrite, copying the method, headers and WebView cookies. It then wraps the status,
 * headers, charset and body in a WebResourceResponse, or returns null on any exception.
 * onPageFinished sets pageLoaded, which shouldOverrideUrlLoading reads before sending links to an
 * external app.
 */
package app.webview

import androidx.compose.runtime.MutableState
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.api.BackendHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList

class AuthWebViewClient(
    private val canGoBackState: MutableState<Boolean>,
    private val authEnabled: Boolean?,
    private val bearerToken: String?,
) : WebViewClient() {
    companion object {
        /**
         * Joins each header's values with commas, e.g. Vary [Accept, Origin] becomes
         * "Accept,Origin", because WebResourceResponse takes one string per header name.
         */
        fun flattenHeaders(headers: Map<String, List<String>?>): HashMap<String, String> {
            val headerMap = hashMapOf<String, String>()
            headers.forEach { (k, v) ->
                headerMap[k] = TextUtils.join(",", ArrayList(v!!));
            }
            return headerMap
        }
    }

    private var pageLoaded = false
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageLoaded = true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        canGoBackState.value = view?.canGoBack() ?: false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        val method = request?.method
        val uri = request?.url.toString()
        // The MIME type is guessed from the URL's extension rather than the response, so an
        // extensionless URL yields a null mimeType.
        val ext = MimeTypeMap.getFileExtensionFromUrl(uri)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        try {
            val url = URL(BackendHost.rewrite(uri))

            val urlConnection = (url.openConnection() as HttpURLConnection)

            urlConnection.requestMethod = method

            // Add the authorization header if authentication is enabled and the request goes to the app's own host
            if (authEnabled!! && isAppHost(request?.url)) {
                urlConnection.setRequestProperty("Authorization", "Bearer $bearerToken")
            }

            // Accept-Encoding is left for HttpURLConnection to manage, which on Android lets it
            // decompress gzip itself before the stream reaches the WebView.
            request?.requestHeaders?.forEach { (key, value) ->
                if (!key.equals("Accept-Encoding", ignoreCase = true)) urlConnection.addRequestProperty(key, value)
            }

            // Cookies are copied from the WebView's CookieManager by hand, since this connection
            // does not share the WebView's cookie store.
            val cookies = runBlocking(Dispatchers.IO) {
                async { CookieManager.getInstance().getCookie(uri) }.await()
            }
            if (!cookies.isNullOrEmpty()) {
                urlConnection.setRequestProperty("Cookie", cookies)
            }

            urlConnection.doInput = true

            // Don't use a cached copy.
            urlConnection.useCaches = false

            // Reading headerFields sends the request, so every request property must be set before
            // this point.
            val responseHeaders = urlConnection.headerFields
            val allResponseHeaders = flattenHeaders(responseHeaders)

            // For status 400 or more, HttpURLConnection throws on inputStream, so the error body
            // is read from errorStream instead.
            return WebResourceResponse(
                mimeType,
                charsetOf(urlConnection.contentType),
                urlConnection.responseCode,
                urlConnection.responseMessage,
                allResponseHeaders,
                if (urlConnection.responseCode >= 400) urlConnection.errorStream else urlConnection.inputStream
            )
        } catch (e: Exception) {
            Log.w("AuthWebViewClient", "Request interception failed for $uri", e)
        }
        return null
    }

    /**
     * Takes the charset parameter from Content-Type, e.g. text/html; charset="UTF-8" gives UTF-8,
     * and gives null when the parameter or contentType is absent.
     */
    private fun charsetOf(contentType: String?): String? =
        contentType?.split(";")?.map { it.trim() }
            ?.firstOrNull { it.startsWith("charset=", ignoreCase = true) }
            ?.substringAfter("=")?.trim('"')

    /**
     * Only host names are compared, case-insensitively, so any scheme or path on that host counts.
     */
    private fun isAppHost(requestUri: Uri?): Boolean =
        requestUri?.host.equals(Uri.parse("https://webapp.example/wv/").host, ignoreCase = true)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        var url = request?.url.toString()

        // After the first page load, links outside the web view section open externally
        if (pageLoaded && !url.contains("webapp.example/wv/")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            view?.context?.startActivity(intent);
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
