package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import pl.mirilix.R

/**
 * The root graph's start destination: the station logo while the app starts, then it hands over
 * to "main_screen" and leaves the back stack, so back from the main screen does not return here.
 */
@Composable
fun SplashContent(navController: NavController) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Image(painter = painterResource(R.drawable.logo_live), contentDescription = null)
    }
    LaunchedEffect(navController) {
        navController.navigate("main_screen") {
            popUpTo("splash_screen") { inclusive = true }
        }
    }
}
