package app.model

import java.io.Serializable

/**
 * Also java.io.Serializable. url stays a String, so Java serialization keeps working.
 */
@kotlinx.serialization.Serializable(with = MediaSerializer::class)
public data class Media constructor (val url: String?) :
    Serializable
