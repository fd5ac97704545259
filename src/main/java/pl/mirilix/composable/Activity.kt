package pl.mirilix.composable

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import app.di.ContentLambda
import app.di.WindowTransparencyCoroutine
import kotlinx.coroutines.launch
import pl.mirilix.App
import pl.mirilix.player.viewmodels.MainViewModel

/** The app's single activity: it sets the app's root content and hands link intents on. */
class Activity : ComponentActivity() {

    // the component's one instance: not kept in (and cleared with) this activity's view model store
    val playerVM: MainViewModel by lazy {
        (application as App).component.mainViewModelProvider.get() as MainViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ContentLambda(this, 2)() }
        lifecycleScope.launch { WindowTransparencyCoroutine(this@Activity)(this) }
        handleLink(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleLink(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // the link handler navigates this activity's screens: the next activity registers its own
        playerVM.pendingUriHandler = null
    }

    private fun handleLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) playerVM.handleDeepLink(this, intent.data)
    }
}
