/*
 * Callable wrapper returning fetchAuthor(argument) from the repository's api.
 */
package app.sync

class KeyedStateLoader(
    private val repository: ContentRepository,
    private val argument: String
) {
    suspend operator fun invoke() = repository.api.fetchAuthor(argument)
}
