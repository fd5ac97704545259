package app.model

/**
 * A tapped link: the url it opens, null when the text had none.
 */
data class Link2(val url: String?)
