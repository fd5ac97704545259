package app.json

import kotlinx.serialization.SerializationException

/** Malformed or unexpected JSON input. */
class JsonDecodingException(message: String) : SerializationException(message)
