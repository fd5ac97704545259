package app.api

import kotlinx.serialization.Serializable

/**
 * A cached answer: when it was fetched and what it held.
 */
@Serializable
data class ApiResponse<T>(
    val timestamp: Long,
    val data: T,
)
