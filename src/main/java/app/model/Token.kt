/*
 * Pairs an access token with a refresh token, both nullable.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = TokenSerializer::class)
public data class Token constructor (val accessToken: String?, val refreshToken: String?) :
    Serializable
