// Stand-in for the Cast SDK's MediaMetadata key check (throwIfWrongType) under its obfuscated name:
// j(type, key) throws when a known key holds another type (1 string, 2 int).
package W3

object m_2 {
    private val types = mapOf(
        "com.google.android.gms.cast.metadata.TITLE" to 1,
        "com.google.android.gms.cast.metadata.ARTIST" to 1,
        "com.google.android.gms.cast.metadata.QUEUE_ITEM_ID" to 2,
    )

    @JvmStatic
    fun j(type: Int, key: String) {
        val keyType = types[key]
        if (keyType != null && keyType != type) {
            throw IllegalArgumentException("Value for $key must be a " + if (keyType == 1) "String" else "int")
        }
    }
}
