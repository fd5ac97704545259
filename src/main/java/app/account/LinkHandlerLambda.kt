/*
 * Opens a link through MainViewModel.openUri, and the mode decides how the single argument is
 * read. Mode 0 casts it to a Uri and passes true as the last flag. Modes 1 and 2 hand a Link2 to
 * handleLink, and any other mode reads a Message's deeplink. These last paths parse the string
 * with Uri.parse, pass false, and make no call when the string is null.
 */
package app.account

import android.content.Context
import android.net.Uri
import app.model.Link2
import app.model.Message
import kotlin.jvm.internal.Lambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Mode 0 handles a uri, modes 1 and 2 open a link, other modes open the url of a message.
 */
class LinkHandlerLambda(
    private val mainViewModel: MainViewModel,
    private val context: Context,
    private val mode: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Both when branches read link.url and open it with the flag false, so the result is the same
     * for every mode that reaches here.
     */
    fun handleLink(link: Link2) {
        when (mode) {
            1 -> {
                val option = link.url
                if (option != null) {
                    // Uri.parse does not validate, so any non-null string reaches openUri.
                    mainViewModel.openUri(context, Uri.parse(option), false)
                }
            }
            else -> {
                val option = link.url
                if (option != null) {
                    mainViewModel.openUri(context, Uri.parse(option), false)
                }
            }
        }
    }

    /**
     * Each branch casts p1 without a check, so an argument of the wrong type for the mode throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Unit {
        when (mode) {
            0 -> {
                val uri = p1 as Uri

                mainViewModel.openUri(context, uri, true)
            }
            1 -> {
                handleLink(p1 as Link2)
            }
            2 -> {
                handleLink(p1 as Link2)
            }
            else -> {
                val message = p1 as Message
                val option = message.deeplink
                if (option != null) {
                    mainViewModel.openUri(context, Uri.parse(option), false)
                }
            }
        }
    }
}
