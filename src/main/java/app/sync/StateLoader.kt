/*
 * Callable wrapper returning fetchSegmentsAll from the repository's api.
 */
package app.sync

class StateLoader(private val repository: ContentRepository) {

    suspend operator fun invoke() = repository.api.fetchSegmentsAll()
}
