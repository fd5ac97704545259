/*
 * Sets or clears the account held by a BigPlayerViewModel: variant 0 writes null whatever the
 * argument, and any other variant casts the argument to Account and stores it.
 */
package app.main.ui

import app.model.Account
import base.LambdaBase
import pl.mirilix.composable.ui.player.BigPlayerViewModel

public class BigPlayerStateUpdater(
    public final val playerViewModel: BigPlayerViewModel,
    public final val variant: Int,
) : LambdaBase(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                playerViewModel.account.value = null
                return Unit
            }

            else -> {
                playerViewModel.account.value = p1 as Account
                return Unit
            }
        }
    }
}
