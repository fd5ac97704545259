// Stands in for androidx.hilt:hilt-navigation-compose's hiltViewModel() and its factory. The app has
// no Hilt: its view models are built by hand (app/di), so the factory is the one the Application
// offers as HasDefaultViewModelProviderFactory (app/di's view model factory); without one, the store
// owner's own default factory is used.
package androidx.hilt.navigation.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null
): VM = appViewModel(VM::class.java, viewModelStoreOwner, key, appViewModelFactory(LocalContext.current), null)

/** The factory the Application offers, or null. */
fun appViewModelFactory(context: Context): ViewModelProvider.Factory? =
    (context.applicationContext as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory

/**
 * The view model of modelClass in owner's store (under key when given), created by factory, or by the
 * owner's default factory when factory is null, with extras (the owner's default extras when null).
 */
fun <VM : ViewModel> appViewModel(
    modelClass: Class<VM>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras?
): VM {
    val defaults = owner as? HasDefaultViewModelProviderFactory
    val provider = ViewModelProvider(
        owner.viewModelStore,
        factory ?: defaults?.defaultViewModelProviderFactory ?: ViewModelProvider.NewInstanceFactory(),
        extras ?: defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    )
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
