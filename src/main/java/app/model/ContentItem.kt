package app.model

/**
 * An entry of a list of content tiles: its image, and what its play button plays (the podcast, and
 * the program it is played from).
 */
class ContentItem(
    val image: String?,
    val playable: Podcast?,
    val playSource: Program?,
)
