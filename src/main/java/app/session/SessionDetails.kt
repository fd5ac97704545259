/*
 * Holds one session identifier, compared and hashed by value.
 */
package app.session

data class SessionDetails(val sessionId: String)
