/*
 * Serializable message record with optional id, title, content, image, deeplink and creation time;
 * unlike its sibling models, it is not java.io.Serializable.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val id : String? = null,
    val title: String? = null,
    val content: String? = null,
    val image : String? = null,
    val deeplink : String? = null,
    val createdAt: Long? = null
) {
    companion object
}
