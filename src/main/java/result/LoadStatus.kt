/*
 * Marks a LoadResult as succeeded, failed or still loading.
 */
package result

enum class LoadStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
