/*
 * Carries an optional password as a serializable request body.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class RemoveBody(
    val password: String? = null
) : Serializable
