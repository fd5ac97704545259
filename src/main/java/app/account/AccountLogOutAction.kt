/*
 * Runs a log-out as a no-argument callback, where invoke() only calls perform() and perform()
 * branches on kind. Kind 0 hands navController and the route "main_screen" to v1.q_2.m, clears the
 * MainViewModel queue, logs out through AccountViewModel and shows the goodbye toast. Every other
 * kind first reads an id from each entry that the download manager's cursor yields and passes each
 * id to d(id). It then does the same steps with the route "357_live" and shows no toast.
 */
package app.account

import android.content.Context
import android.widget.Toast
import java.io.IOException
import pl.mirilix.R
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel

class AccountLogOutAction(
    private val kind: Int,
    private val context: Context,
    private val navController: v1.C_2,
    private val mainViewModel: MainViewModel,
    private val accountViewModel: AccountViewModel,
) : () -> Unit {
    fun perform() {
        when (kind) {
            0 -> {
                v1.q_2.m(navController, "main_screen", false)
                MainViewModel.clearQueue(mainViewModel)
                accountViewModel.logout()
                // The literal 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(context, R.string.goodbye, 0).show()
            }
            else -> {
                // Collect the ids of the stored downloads, then remove them before logging out.
                val ids = ArrayList<String>()
                val downloadManager = E0.i_2.e0(context)
                // Ids are gathered first and passed to d only after use has closed the cursor. An
                // IOException while reading skips every removal, and one thrown from d skips the
                // ids that come after it.
                try {
                    (downloadManager.b as m3.b_2).g().use { cursor ->
                        while (cursor.a()) {
                            val download = m3.b_2.e(cursor.C)
                            val id = download.a.C
                            if (id == "2") {
                                if (id == "0") {
                                    continue
                                }
                            }
                            ids.add(id)
                        }
                    }
                    for (id in ids) {
                        downloadManager.d(id)
                    }
                } catch (e: IOException) {
                    // Downloads could not be read or removed; the log-out still goes on.
                }
                v1.q_2.m(navController, "357_live", false)
                MainViewModel.clearQueue(mainViewModel)
                accountViewModel.logout()
            }
        }
    }

    override fun invoke() {
        perform()
    }
}
