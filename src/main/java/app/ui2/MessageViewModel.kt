package app.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A view model that hands one-off messages (a result to act on once) to its screen: the screen
 * collects channel, each message is received once.
 */
open class MessageViewModel : ViewModel() {
    private val messages = Channel<Any?>(Channel.BUFFERED)
    val channel: Flow<Any?> = messages.receiveAsFlow()

    fun sendMessage(message: Any?) {
        viewModelScope.launch { messages.send(message) }
    }
}
