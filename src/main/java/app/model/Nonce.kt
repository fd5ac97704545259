/*
 * Serializable wrapper around a single nullable nonce string, which must be passed explicitly.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Nonce(
    val nonce: String?
) : java.io.Serializable {
    companion object
}
