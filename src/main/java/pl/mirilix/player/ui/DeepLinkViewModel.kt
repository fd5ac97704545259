/*
 * Turns a deep-link uri into a program or author lookup. handleDeepLink matches the path segments
 * against a fixed set of shapes and asks the repository for details of the id segment. It passes
 * the result to the program or author lambda, or passes the whole uri to the error lambda if the
 * request fails.
 */
package pl.mirilix.player.ui

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.account.LinkHandlerLambda
import app.account.NavigationLambda
import uistate.UiState
import app.viewmodel.launchRequest

class DeepLinkViewModel(val repository: ContentRepository) :
    ViewModel() {

    val segmentSearchState = mutableStateOf(UiState())
    val programInfoSearchState = mutableStateOf(UiState())
    val deepLinkState = mutableStateOf(UiState())
    val segmentSearchResultState = mutableStateOf<Any?>(null)

    fun handleDeepLink(
        data: Uri?,
        program: NavigationLambda,
        author: NavigationLambda,
        error: LinkHandlerLambda
    ) {
        // A null uri, a path of fewer than three segments or a path matching none of the shapes
        // below does nothing; error is only called from a failed request.
        if (data != null) {
            val segments = data.pathSegments
            if (segments.size >= 3) {
                // Indices count back from the last segment. For /x/audycje/123, lastIndex is 2,
                // two is 1 (audycje) and one is 0, so the first branch loads program 123.
                val firstSegmentLevel = segments.lastIndex
                val two = firstSegmentLevel - 1
                val one = firstSegmentLevel - 2
                val zero = firstSegmentLevel - 3
                if (segments[two] == "audycje") {
                    launchRequest<Any?>(
                        repository.programDetails(segments[firstSegmentLevel]),
                        null,
                        { error(data) },
                        { program(it, null, false) }
                    )
                } else if (segments[two] == "autorzy") {
                    launchRequest<Any?>(
                        repository.authorDetails(segments[firstSegmentLevel]),
                        null,
                        { error(data) },
                        { author(it, null, false) }
                    )
                } else if (segments[one] == "audycje") {
                    launchRequest<Any?>(
                        repository.programDetails(segments[two]),
                        null,
                        { error(data) },
                        { program(it, null, false) }
                    )
                } else if (segments[one] == "autorzy") {
                    launchRequest<Any?>(
                        repository.authorDetails(segments[two]),
                        null,
                        { error(data) },
                        { author(it, null, false) }
                    )
                } else if (zero >= 0 && segments[zero] == "audycje" && segments[firstSegmentLevel] == "play") {
                    launchRequest<Any?>(
                        repository.programDetails(segments[one]),
                        null,
                        { error(data) },
                        { program(it, null, false) }
                    )
                } else if (zero >= 0 && segments[zero] == "autorzy" && segments[firstSegmentLevel] == "play") {
                    launchRequest<Any?>(
                        repository.authorDetails(segments[one]),
                        null,
                        { error(data) },
                        { author(it, null, false) }
                    )
                }
            }
        }
    }
}
