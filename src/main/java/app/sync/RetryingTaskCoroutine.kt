/*
 * Builds a cold flow that reports one request as loading, success and error events, using the
 * session's context, api and lock. When shouldRetry is set, a cached value is read through apiCall
 * first, and if the device is offline that value is emitted as success and the flow ends.
 * Otherwise the action runs online. A NetworkException, when retry is enabled and the user is
 * logged in, leads to a token refresh and one second attempt. Error events use code 4 for API
 * errors and unretried network errors, and code 5 for everything else.
 */
package app.sync

import app.api.RadioApi
import app.errors.ApiException
import app.errors.NetworkException
import app.api.ApiResponse
import app.events.ErrorEvent
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.ui.common.ConnectivityScreens
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * shouldRetry gates both the cache read before the call and errorFormatter after each success,
 * which receives the data and cacheKey; enableRetry alone gates the token-refresh retry.
 */
fun SyncSession.retryingTask(
        shouldRetry: Boolean,
        apiCall: suspend (String) -> ApiResponse<*>?,
        cacheKey: String,
        action: suspend () -> Any?,
        errorFormatter: suspend (Any?, String) -> Unit,
        enableRetry: Boolean
    ): Flow<Any> = flow {

        // 0. Shared Error Handler
        var tMessage = "Error"

        // Stores the exception message in tMessage, keeping the previous text when the message is
        // null, emits a code 5 error and releases the session lock; the generic handler below does
        // the same without the release.
        suspend fun handleNetworkErrorCoroutine(e: NetworkException) {

            tMessage = "${e.message ?: tMessage}"
            emit(ErrorEvent(message = tMessage, code = 5))
            e.localizedMessage
            lock.release()
        }

        suspend fun handleGenericErrorCoroutine(e: Exception) {

            tMessage = "${e.message ?: tMessage}"
            emit(ErrorEvent(message = tMessage, code = 5))

            e.localizedMessage

        }


        // Connectivity is checked once per collection, before any call is made.
        val isConnected = ConnectivityScreens.isNetworkAvailable(context)

        // With shouldRetry false, v stays null, so the offline shortcut never applies and the
        // action runs even without a network.
        val v = if(shouldRetry) apiCall(cacheKey)?.data else null
        // Encode the cached value to JSON; failures are ignored
        try{Json.encodeToString(v)}catch (_:Exception){}
        // If offline and cached data exists, emit it and stop
        if (!isConnected && v!=null) {
            emit(SuccessEvent(v))
            return@flow
        }

        // 2. Try Online
        try {

            emit(LoadingEvent())
            // Execute the passed lambda directly
            val data = action()
            emit(SuccessEvent(data))
            if(shouldRetry)errorFormatter(data,cacheKey)


        }catch (e:NetworkException){

            // Refresh the tokens and retry once, only when retry is enabled and the user is logged in
            val isLoggedIn = (api as RadioApi).settingsManager.isLoggedIn()
            // Without retry or a login, the network error is reported as code 4 with its details,
            // and action is not called again.
            if(!enableRetry||!isLoggedIn){
                emit(ErrorEvent(message = "${e.message ?: tMessage}", code = 4,data =  e.details))
                return@flow
            }


            try{

                emit(LoadingEvent())
                val freshToken = (api as RadioApi).fetchRefreshToken()


                val newAccessToken = freshToken.accessToken
                val newRefreshToken = freshToken.refreshToken


                // Tokens are saved only when both are non-empty; otherwise the old ones stay, and
                // the second attempt below still runs.
                if (newAccessToken != null && newAccessToken.isNotEmpty() && newRefreshToken != null && newRefreshToken.isNotEmpty()) {

                    // Save tokens.
                    (api as RadioApi).settingsManager.saveAccessToken(newAccessToken)
                    (api as RadioApi).settingsManager.saveRefreshToken(newRefreshToken)
                }


            }catch (e:NetworkException){
                handleNetworkErrorCoroutine(e)
                return@flow
            }catch (e:Exception){
                handleGenericErrorCoroutine(e)
                return@flow
            }



            // This is the second and last attempt; any failure here, including an ApiException,
            // becomes a code 5 error.
            try {

                emit(LoadingEvent())
                // Execute the passed lambda directly
                val data = action()
                emit(SuccessEvent(data))
                if(shouldRetry)errorFormatter(data,cacheKey)

            } catch (e: Exception) {
                try{
                    // B. Emit Error State
                    emit(ErrorEvent(message = "${e.message ?: "Error"}", code = 5))
                    e.localizedMessage

                } catch (e: NetworkException) {

                    handleNetworkErrorCoroutine(e)

                } catch (e: Exception) {

                    handleGenericErrorCoroutine(e)
                }

            }


        } catch (e: ApiException) {

            // Only an ApiException from the first attempt reaches this branch, and it is reported
            // as code 4 with its details.
            emit(ErrorEvent(message = "${e.message ?: tMessage}", code = 4,data =  e.details))
            e.message


        } catch (e: Exception) {
            // Cancellation is rethrown so the collecting coroutine stops instead of receiving it
            // as an error event.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // B. Emit Error State
            tMessage = "${e.message ?:tMessage}"

            emit(ErrorEvent(message = tMessage, code = 5))
            e.message

        }


    }
