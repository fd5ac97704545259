/*
 * An IllegalStateException built from a url, a body's class or plain text. Kind 3 wraps the url in
 * a parse-failure message, and any other kind uses the url as is.
 */
package app.network

import app.media.source.d_2

class RequestException : IllegalStateException {
    companion object {
        const val FLAGS = 0
    }

    constructor() {
    }

    constructor(kind: Int, url: String, e: Throwable) : super(
        if (kind != 3) {
            url
        } else {
            "Fail to parse url: $url"
        }, e
    )

    constructor(body: d_2) : super("Failed to write body: " + body::class)

    constructor(message: String, kind: Int) : super(message)
}
