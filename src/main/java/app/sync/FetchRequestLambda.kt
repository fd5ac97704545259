package app.sync

import app.model.RemoveBody as PodcastCommentRequest
import app.api.RadioApi

/**
 * Posts the comment request body through the RadioApi cast.
 */
internal suspend fun ContentRepository.fetchRequest(body: PodcastCommentRequest) =
    (api as RadioApi).postRequest(body)
