package app.json

import kotlinx.serialization.SerializationException

/** A value that can't be written as JSON (non-finite number, structured map key). */
class JsonEncodingException(message: String) : SerializationException(message)
