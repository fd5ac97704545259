package app.webview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import pl.mirilix.common.webview.WebViewViewModel

/**
 * The "your_357" web view (E0.i_2.P): loads url once the view model has read the login state, so the
 * station's pages get the bearer header (AuthWebViewClient rewrites each request to the backend);
 * page titles go to titleSetter; back walks the page history, then leaves with back (close,
 * app.account.NavigationAction 0, is taken as the caller passes it; nothing here signals a close apart from back).
 */
@Composable
fun WebViewScreen(url: String, back: () -> Unit, close: () -> Unit, titleSetter: (String) -> Unit) {
    val viewModel = hiltViewModel<WebViewViewModel>()
    val canGoBack = remember { mutableStateOf(false) }
    val webView = remember { mutableStateOf<WebView?>(null) }
    BackHandler {
        if (canGoBack.value) webView.value?.goBack() else back()
    }
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webChromeClient = TitleChangeClient(titleSetter)
                webView.value = this
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            val authEnabled = viewModel.loadingState.value
            val token = viewModel.errorState.value
            if (authEnabled != null && view.url == null) {
                view.webViewClient = AuthWebViewClient(canGoBack, authEnabled, token)
                view.loadUrl(url)
            }
        }
    )
}
