package pl.mirilix.composable

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di.ContentLambda
import app.di.WindowTransparencyCoroutine
import kotlinx.coroutines.launch
import pl.mirilix.App
import pl.mirilix.player.viewmodels.MainViewModel

/** The app's single activity: it sets the app's root content and hands link intents on. */
class Activity : ComponentActivity() {

    val playerVM: MainViewModel by lazy {
        ViewModelProvider(this, (application as App).defaultViewModelProviderFactory)[MainViewModel::class.java]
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

    private fun handleLink(intent: Intent?) {
        if (intent?.action == Intent.ACTION_VIEW) playerVM.handleDeepLink(this, intent.data)
    }
}
