package p

import E.*
import android.content.Context
import android.net.Uri
import app.model.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The big player's banner linkClick (ScaffoldContentLambda kind 0, kind 8 here): closes the sheet and
 * hands the banner's link to MainViewModel.handleDeepLink, which follows the station's own links in
 * the app and opens every other one outside. A banner without a link only closes the sheet.
 */
class a_2(
    private val scope: CoroutineScope,
    private val model: MainViewModel,
    private val context: Context,
    private val scaffoldState: f0_2,
    private val kind: Int
) : E6.p_2<Unit>(1), Function1<Link, Unit> {

    override fun invoke(link: Link) {
        scope.launch { scaffoldState.b.b() }
        val target = link.link ?: return
        model.handleDeepLink(context, Uri.parse(target))
    }
}
