/*
 * Holds the account-removal confirmation text as Compose state with a read-only view, plus whether
 * removal may proceed.
 */
package pl.mirilix.composable.ui.account.remove

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import app.sync.ContentRepository

import app.ui2.MessageViewModel

class RemoveViewModel(val repository: ContentRepository) : MessageViewModel() {

    var confirmationText = mutableStateOf("")
        private set
    val confirmationTextReadOnly: State<String> = confirmationText

    /**
     * Computed once from the empty initial text, so it starts false.
     */
    var canRemove = mutableStateOf(confirmationText.value.isNotEmpty())
        private set

}
