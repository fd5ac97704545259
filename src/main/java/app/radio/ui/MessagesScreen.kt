package app.radio.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/**
 * M4.b_2.w, the app's messages screen in its compiled form (RadioContentLambda case 6 with the
 * screen's context); an extension here because stubs/ can't reach the app's screens. onRefreshed
 * runs once the inbox is loaded, onClick takes a message's link.
 */
@OptIn(InternalComposeApi::class)
fun M4.b_2.w(onRefreshed: Function0<*>, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val context = composer.consume(LocalContext)
    RadioContentLambda(onRefreshed, context, onClick, 6).renderContent(composer, changed)
}
