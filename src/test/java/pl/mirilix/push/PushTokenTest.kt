package pl.mirilix.push

import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.mirilix.composable.MyFirebaseMessagingService

// MyFirebaseMessagingService.onNewToken sends the
// token through the app's repository (FetchTokenJob, POST api/notifications/tokens).
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @After
    fun stop() = Backend.stop()

    @Test
    fun newTokenReachesServer() {
        Backend.start()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // delivered as the host delivers a new device token
        service.onNewToken("device-token-1")
        assertEquals(listOf("device-token-1 Android -"), Backend.pushTokens())
    }
}
