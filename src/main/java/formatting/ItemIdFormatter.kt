package formatting

// The item_id of a playback event from "<media id> <title>"; no body is spelled out anywhere, so
// the text is used as it is.
object ItemIdFormatter {
    fun toItemId(text: String): String = text
}
