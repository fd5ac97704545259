package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * Kind 4 opens a resolved station link (see MainViewModel.openUri) outside the app, in Chrome when
 * asked; an app that can't open it leaves the link unopened.
 */
class ResolveAction(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val useChrome: Boolean,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(url: String) {
        try {
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url)).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                if (useChrome) setPackage("com.android.chrome")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
