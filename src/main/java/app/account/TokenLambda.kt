/*
 * Stores a received Token through AccountViewModel, passing a navigation action built from
 * navController. caseIndex 0 uses r_2 with 5, and any other value uses 20.
 */
package app.account

import app.model.Token
import pl.mirilix.composable.ui.main.AccountViewModel

class TokenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val navController: v1.C_2,
    @JvmField val viewModel: AccountViewModel
) : E6.p_2<Any?>(1), Function1<Any?, Any?> {
    fun handleToken(token: Token) {
        when (caseIndex) {
            0 -> {
                viewModel.storeTokens(token, androidx.navigation.compose.r_2(navController, 5))
                return
            }
            else -> {
                viewModel.storeTokens(token, androidx.navigation.compose.r_2(navController, 20))
                return
            }
        }
    }

    /**
     * The argument must be a Token. Both branches call handleToken, which makes the case
     * distinction.
     */
    override fun invoke(o: Any?): Any? {
        when (caseIndex) {
            0 -> {
                handleToken(o as Token)
                return Unit
            }
            else -> {
                handleToken(o as Token)
                return Unit
            }
        }
    }
}
