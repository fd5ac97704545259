/*
 * Compose screens for the account area: a scrolling login screen and a label with tappable parts.
 * Each function wraps its content in a composable block and invokes it with the caller's composer,
 * and bits of defaults choose which arguments fall back to their defaults. o wires
 * LoginViewModel's channel to onToken through DelayedCallback and lays out LoginFormContent from
 * the view model's state. d tags each tappable part with its index, so a tap can hand back that
 * part's value.
 */
package p4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.Token
import app.ui.theme.AppColors
import login.ui.DelayedCallback
import login.ui.LoginFormContent
import pl.mirilix.composable.ui.account.login.LoginViewModel
import theme.PrimaryTextColor

/** The app's account composables in their compiled form. */
object f_2 {
    /**
     * The login screen (AccountRoute): the login form under its title and message; each token the
     * login hands on the view model's channel is stored through onToken (after DelayedCallback's wait).
     */
    @JvmStatic
    fun o(
        onBack: Function0<*>, onRegister: Function0<*>, onForgotPassword: Function0<*>, onToken: Function1<*, *>,
        loginViewModel: LoginViewModel?, titleRes: Int, messageRes: Int, composer: Composer, changed: Int, defaults: Int
    ) {
        // Bit 16 of defaults selects the hilt view model: with defaults 16, the test 16 and 16 is
        // nonzero, so loginViewModel is ignored. With the bit clear, a null loginViewModel throws.
        @Suppress("UNCHECKED_CAST")
        val block: @Composable () -> Unit = {
            val viewModel = if (defaults and 16 != 0) hiltViewModel<LoginViewModel>() else loginViewModel!!
            LaunchedEffect(viewModel) {
                // Keyed on viewModel, so collection restarts only for a new view model. Each
                // emitted value must be a Token, or the cast throws.
                viewModel.channel.collect { DelayedCallback(onToken as (Token) -> Unit, it as Token).run() }
            }
            Column(
                modifier = Modifier.fillMaxSize().background(PrimaryTextColor.removeBackground)
                    .verticalScroll(rememberScrollState())
            ) {
                // The form gets the view model's loading, field, UI and submit state along with
                // the view model itself.
                val form = LoginFormContent(
                    onBack as () -> Unit, viewModel.loadingReadOnly, titleRes, messageRes, viewModel.email,
                    viewModel.password, viewModel.publicUiState, viewModel.canSubmitReadOnly, viewModel,
                    onForgotPassword as () -> Unit, onRegister as () -> Unit,
                )
                // Runs the form inside the column's content.
                with(form) { invoke() }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A checkbox's label text in its compiled form (colour, font size in sp, modifier, style: each
     * defaulted by its bit): each part is a pair of its text and what a tap on it hands to onClick
     * (null: plain text); tappable parts show in the link colour.
     */
    @JvmStatic
    fun d(
        color: Long, fontSize: Int, modifier: Modifier?, style: TextStyle?, parts: Array<Pair<*, *>>,
        onClick: Function1<*, *>, composer: Composer, changed: Int, defaults: Int
    ) {
        // Bits of defaults: 1 uses LocalContentColor, 2 keeps the style's font size (as a fontSize
        // of 0 also does), 4 uses a bare Modifier and 8 uses LocalTextStyle. A null modifier or
        // style also falls back.
        val block: @Composable () -> Unit = {
            val text = buildAnnotatedString {
                parts.forEachIndexed { index, part ->
                    if (part.second == null) {
                        append(part.first.toString())
                    } else {
                        // The index is stored rather than the value, because string annotations
                        // hold only strings.
                        pushStringAnnotation("part", index.toString())
                        withStyle(SpanStyle(color = Color(AppColors.linkColor().toULong()))) { append(part.first.toString()) }
                        // Closes the annotation so it covers this part alone and not the parts
                        // after it.
                        pop()
                    }
                }
            }
            val baseStyle = if (defaults and 8 != 0) LocalTextStyle.current else style ?: LocalTextStyle.current
            val textColor = if (defaults and 1 != 0) LocalContentColor.current else Color(color.toULong())
            ClickableText(
                text = text,
                modifier = if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                style = baseStyle.copy(
                    color = textColor,
                    fontSize = if (defaults and 2 != 0 || fontSize == 0) baseStyle.fontSize else fontSize.sp,
                ),
                onClick = { offset ->
                    text.getStringAnnotations("part", offset, offset).firstOrNull()?.let {
                        // The stored index points back into parts, so a tap hands onClick exactly
                        // that part's second value. A tap outside any tagged part does nothing.
                        @Suppress("UNCHECKED_CAST")
                        (onClick as (Any?) -> Any?).invoke(parts[it.item.toInt()].second)
                    }
                },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
