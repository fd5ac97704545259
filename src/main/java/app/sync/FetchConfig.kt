/*
 * Casts the repository's api to RadioApi and returns fetchFeatured's result.
 */
package app.sync

import app.api.RadioApi

class FetchConfig(
    private val context: ContentRepository,
) {
    suspend operator fun invoke(): Any? {
        return (context.api as RadioApi).fetchFeatured()
    }
}
