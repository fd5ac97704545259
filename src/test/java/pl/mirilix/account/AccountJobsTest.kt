package pl.mirilix.account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration
import androidx.lifecycle.viewModelScope
import app.api.ActionRunner
import app.api.RadioApi
import app.model.Account
import app.model.ErrorResponseBody
import app.model.RemoveBody
import app.model.Token
import app.settings.SettingsStore
import app.sync.ContentRepository
import app.viewmodel.launchRequest
import backend.Backend
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.launch
import handlers.ResultHandler
import login.ui.DelayedCallback
import login.ui.LoginInputLambda
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.mirilix.composable.ui.account.login.LoginViewModel
import pl.mirilix.composable.ui.player.BigPlayerViewModel
import app.model.RadioBanner
import pl.mirilix.composable.ui.account.profile.ProfileViewModel
import pl.mirilix.composable.ui.account.register.RegisterViewModel
import pl.mirilix.composable.ui.account.remove.RemoveViewModel
import pl.mirilix.composable.ui.main.AccountViewModel
import setup.ClientSetup
import uistate.UiState

/** The account jobs through their view models, on the repository as AppComponent builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var settings: SettingsStore
    private lateinit var repository: ContentRepository
    private lateinit var account: AccountViewModel

    @Before
    fun setUp() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        settings = SettingsStore(context)
        // online: the repository serves its cache only when there is no network
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, online)
        repository = ContentRepository(context, RadioApi(settings, HttpClient(OkHttp) { ClientSetup.configure(this) }), ActionRunner(), context.getSharedPreferences("static", 0))
        account = AccountViewModel(settings, repository, ActionRunner())
    }

    @After
    fun tearDown() = Backend.stop()

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Fills the form and submits it as the login button does (SwitchFunction0 kind 17). */
    private fun logIn(email: String, password: String): LoginViewModel {
        val login = LoginViewModel(repository)
        LoginInputLambda(0, login)(email)
        LoginInputLambda(1, login)(password)
        assertTrue(login.canSubmit.value)
        login.launchRequest(repository.login(mapOf("email" to login.email.value, "password" to login.password.value)), login.uiState, LoginInputLambda(2, login), ResultHandler(login, 2))
        // the login screen's part: the token from the channel is stored
        login.viewModelScope.launch { login.channel.collect { DelayedCallback({ account.storeTokens(it) {} }, it as Token).run() } }
        return login
    }

    @Test
    fun logInThenAWrongPasswordShowsTheError() {
        logIn("patron@station.example", "secret1")
        waitFor { (account.userState.value.data as? Account)?.email == "patron@station.example" }
        assertTrue(settings.isLoggedIn())
        assertTrue(settings.token().isNotEmpty())
        assertTrue(settings.preferences.getString("refresh_token", "")!!.isNotEmpty())

        account.logout()
        val wrong = logIn("patron@station.example", "wrong!")
        waitFor { wrong.uiState.value.error != null }
        assertEquals(907, (wrong.uiState.value.payload as ErrorResponseBody).errors!![0].code)
        assertFalse(settings.isLoggedIn())
    }

    @Test
    fun registerANewAccountThenARefusedEmailShowsTheServersError() {
        val register = RegisterViewModel(repository)
        register.email.value = "nowy@station.example"
        register.password.value = "haslo123"
        register.confirmPassword.value = "haslo123"
        register.termsAccepted.value = true
        register.updateCanSubmit()
        assertTrue(register.canSubmit.value)
        register.register()
        // a success logs in with the same credentials
        waitFor { register.registerStatus.value.data is Token }
        assertEquals(emptyList<String>(), Backend.queueOf("nowy@station.example"))

        register.registerStatus.value = UiState()
        register.register()
        waitFor { register.registerStatus.value.error != null }
        assertEquals("Konto z tym adresem już istnieje", register.registerStatus.value.error)
    }

    @Test
    fun accountDetailsPatronStatusLogOutAndDeletion() {
        logIn("patron@station.example", "secret1")
        waitFor { account.userState.value.data is Account }
        val profile = ProfileViewModel(repository)
        waitFor { profile.profileStateReadOnly.value.data is Account }
        assertTrue((profile.profileStateReadOnly.value.data as Account).isPatron)
        val player = BigPlayerViewModel(settings, repository)
        player.refreshPlayer()
        waitFor { player.playerAlertReadOnly.value is Account }
        player.onAccountChanged(player.playerAlertReadOnly.value)
        waitFor { player.playerStateReadOnly.value.data is RadioBanner }

        account.logout()
        assertFalse(settings.isLoggedIn())
        assertEquals("", settings.token())
        assertEquals(UiState(), account.userState.value)

        logIn("listener@station.example", "secret1")
        waitFor { (account.userState.value.data as? Account)?.isPatron == false }
        val remove = RemoveViewModel(repository)
        remove.confirmationText.value = "secret1"
        var removed = false
        remove.launchRequest<Any?>(repository.removeAccount(RemoveBody(remove.confirmationText.value)), onSuccess = { removed = true })
        waitFor { removed }
        assertTrue(Backend.requests().any { it.startsWith("POST /auth.station.example/api/account/delete/request") })
    }
}
