package json

import app.json.JsonDecodingException

/** Position in a JSON input being read, and the error it reports at a position. */
open class JsonLexer(val source: CharSequence) {
    var currentPosition: Int = 0

    fun fail(position: Int, message: String, hint: String = ""): Nothing {
        val hintMessage = if (hint.isEmpty()) "" else "\n$hint"
        throw JsonDecodingException("Unexpected JSON token at offset $position: $message$hintMessage\nJSON input: $source")
    }
}
