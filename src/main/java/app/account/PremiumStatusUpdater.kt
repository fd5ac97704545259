/*
 * Sets the account view model's loading state from a message response. The state is true only when
 * a timestamp derived from the messages' createdAt values is above the threshold that
 * usePrimaryThreshold selects.
 */
package app.account

import app.model.Message
import pl.mirilix.composable.ui.main.AccountViewModel

class PremiumStatusUpdater(
    private val usePrimaryThreshold: Boolean,
    private val accountViewModel: AccountViewModel,
    private val primaryThreshold: Long,
    private val secondaryThreshold: Long
) : (Map<String, List<Message>>) -> Unit {
    override fun invoke(response: Map<String, List<Message>>) {
        val timestamp = response["data"]?.mapNotNull { message -> message.createdAt }
            ?.let { times -> r6.G_2.D(times) as Long? }

        // A missing data list or a null derived timestamp always gives false.
        if (usePrimaryThreshold)
            accountViewModel.loadingState.value = timestamp != null && timestamp > primaryThreshold
        else
            accountViewModel.loadingState.value = timestamp != null && timestamp > secondaryThreshold
    }
}
