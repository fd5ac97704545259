package app.api

import io.ktor.client.request.HttpRequestBuilder
import a6.b
import X5.a
import X5.c
import a6.z_2
import kotlin.Unit

/**
 * Variant 0 targets the account path and any other value the nonce path. Both always send the
 * bearer header.
 */
class AuthRequest(
    private val request: HttpRequestBuilder,
    private val token: String,
    private val variant: Int
): Function2<z_2, z_2, Unit> {
    override fun invoke(p1: z_2, p2: z_2) {
        when (variant) {
            0 -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/account")
                    request.c.a("Authorization", "Bearer $token")
                }
            }
            else -> {
                p1.apply {
                    b = "auth.station.example"
                    b("api/auth/nonce")
                    request.c.a("Authorization", "Bearer $token")
                }
            }
        }
    }
}
