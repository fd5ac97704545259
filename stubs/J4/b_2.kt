// Stands in for the R8-obfuscated class J4.b_2, which R8 merged from several libraries (and app
// code). Here are the navigation-compose and activity-compose members the Compose side calls:
// `k0` NavGraphBuilder.composable, `r0` NavGraphBuilder.dialog, `T0` lerp;
// and Ktor's: `e1` io.ktor.client.request.parameter; and the app's `A` shade laid over a screen's
// background image and `s` drawer body; hilt-navigation-compose's and lifecycle-viewmodel-compose's `p0` the view model
// factory and `M1` viewModel(modelClass, owner, factory, extras) (the app's factory, see
// androidx/hilt/navigation/compose/HiltViewModel.kt).
package J4

import androidx.compose.runtime.asComposable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.appViewModel
import androidx.hilt.navigation.compose.appViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import H.l

object b_2 {
    /** The view model factory for owner: the one the Application offers, else the owner's default. */
    @JvmStatic
    fun p0(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        appViewModelFactory(composer.l(LocalContext))
            ?: (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()

    /** viewModel(modelClass, owner, factory, extras); R8 dropped the key, which the callers leave null. */
    @JvmStatic
    fun <VM : ViewModel> M1(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
        composer: Composer
    ): VM = appViewModel(modelClass, owner, null, factory, extras)

    /**
     * composable(route, arguments, content); R8 dropped the deep-link and transition parameters,
     * which every caller leaves at their defaults (mask bit 2 leaves arguments empty).
     */
    @JvmStatic
    fun k0(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, defaults: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content.asComposable<@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit>()
        builder.composable(route, if (defaults and 2 != 0) emptyList() else arguments ?: emptyList(), content = body)
    }

    /** dialog(route, content) */
    @JvmStatic
    fun r0(builder: NavGraphBuilder, route: String, content: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = content.asComposable<@Composable (NavBackStackEntry) -> Unit>()
        builder.dialog(route, content = body)
    }


    /** lerp(start, stop, fraction) */
    @JvmStatic
    fun T0(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)

    @JvmStatic
    fun e1(builder: HttpRequestBuilder, key: String, value: Any?) = builder.parameter(key, value)

    /**
     * The app's shade over a background image in its compiled form: a gradient from transparent to
     * black filling the box. Its two flags are not read here: nothing in the callers tells what they
     * change.
     */
    @JvmStatic
    fun A(first: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val block: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))))
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * The app's drawer body in its compiled form: the station logo (with the account avatar beside
     * it once logged in) over the menu list that content fills.
     */
    @JvmStatic
    fun s(isLoggedIn: Boolean, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val items = content as LazyListScope.() -> Unit
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxSize()) {
                Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(pl.mirilix.R.drawable.logo_live), null, Modifier.height(40.dp))
                    if (isLoggedIn) {
                        Image(painterResource(pl.mirilix.R.drawable.account_avatar), null, Modifier.padding(start = 16.dp).size(40.dp))
                    }
                }
                LazyColumn(Modifier.fillMaxSize(), content = items)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
