package G7

import pl.mirilix.composable.ui.main.AccountViewModel

/** MainScreen's resume action (kind 0): checks the login again, which reloads the account. */
class x_2(private val viewModel: AccountViewModel, private val kind: Int) : E6.p_2<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.checkLogin {}
    }
}
