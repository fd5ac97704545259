package pl.mirilix.player.ui

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.sync.ContentRepository
import app.account.LinkHandlerLambda
import app.account.NavigationLambda
import app.model.Author
import app.model.Program
import uistate.UiState
import util.collectInto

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
        if (data != null) {
            val segments = data.pathSegments
            // Null data or fewer than three path segments does nothing. No callback runs, not even
            // error.
            if (segments.size >= 3) {
                // Indices count back from the last segment, so any leading prefix is ignored. For
                // /pl/audycje/slug, two is 1 and the id is "slug".
                val firstSegmentLevel = segments.lastIndex
                val two = firstSegmentLevel - 1
                val one = firstSegmentLevel - 2
                val zero = firstSegmentLevel - 3
                // Checks run in this order and the first match wins. A trailing "audycje/{id}"
                // beats the longer forms below.
                if (segments[two] == "audycje") {
                    // A failed lookup reports the whole original URI through error.
                    collectInto(
                        repository.programDetails(segments[firstSegmentLevel]),
                        { error(data) },
                        { it: Program -> program(it, null, false) }
                    )
                } else if (segments[two] == "autorzy") {
                    collectInto(
                        repository.authorDetails(segments[firstSegmentLevel]),
                        { error(data) },
                        { it: Author -> author(it, null, false) }
                    )
                } else if (segments[one] == "audycje") {
                    collectInto(
                        repository.programDetails(segments[two]),
                        { error(data) },
                        { it: Program -> program(it, null, false) }
                    )
                } else if (segments[one] == "autorzy") {
                    collectInto(
                        repository.authorDetails(segments[two]),
                        { error(data) },
                        { it: Author -> author(it, null, false) }
                    )
                } else if (zero >= 0 && segments[zero] == "audycje" && segments[firstSegmentLevel] == "play") {
                    collectInto(
                        repository.programDetails(segments[one]),
                        { error(data) },
                        { it: Program -> program(it, null, false) }
                    )
                } else if (zero >= 0 && segments[zero] == "autorzy" && segments[firstSegmentLevel] == "play") {
                    collectInto(
                        repository.authorDetails(segments[one]),
                        { error(data) },
                        { it: Author -> author(it, null, false) }
                    )
                }
            }
        }
    }
}
