/*
 * Posts a RemoveBody request through the api, cast to RadioApi.
 */
package app.sync

import app.model.RemoveBody
import app.api.RadioApi

internal suspend fun ContentRepository.fetchRequest(body: RemoveBody) =
    (api as RadioApi).postRequest(body)
