package app.model

import java.io.Serializable

/**
 * Also java.io.Serializable. url stays a String, so Java serialization keeps working. links names
 * the full mp3 and the snippet (the podcast's url/source answer).
 */
@kotlinx.serialization.Serializable(with = MediaSerializer::class)
public data class Media constructor (val url: String?, val links: MediaLinks? = null) :
    Serializable

/** The podcast's audio files: the full mp3 and the snippet. */
@kotlinx.serialization.Serializable
public data class MediaLinks(val fullPodcastMp3: String? = null, val snippetMp3: String? = null) : Serializable
