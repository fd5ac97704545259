package r8

import app.model.Author
import app.model.v0_2
import app.model.y0_2
import com.google.android.exoplayer2.offline.Download
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The click of AccountDrawerContent's variant 2 (the clickable modifier): runs action. Nothing in
 * the code tells what it does with its other captures, so they are kept but not read.
 */
class i_2(
    private val action: Function0<*>,
    private val mainViewModel: MainViewModel,
    private val download: Download,
    private val second: y0_2,
    private val author: Author,
    private val fourth: v0_2,
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
