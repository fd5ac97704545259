package app.player.mylist

import app.model.Podcast
import mylist.MyListState
import pl.mirilix.player.ui.mylist.MyListButtonViewModel

/**
 * Kind 1: the success handler of an add to my list (MyListAddAction): the button's view model now
 * holds the podcast as on the account's list.
 */
class MyListSuccessHandler(private val model: MyListButtonViewModel, private val podcast: Podcast, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        model.myListTrigger = MyListState(podcast.id)
        model.isInMyList.value = true
    }
}
