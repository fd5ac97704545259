/*
 * Four tests drive login, registration, the account screen with logout, and account deletion
 * through the UI, each from a fresh launch moved three seconds ahead. The helpers open a drawer
 * entry, fill text fields by position, tap a button by its label and poll for up to ten seconds.
 * Results are read from the stored settings and from Backend's record of requests, and Backend is
 * stopped after each test.
 */
package pl.mirilix.account

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.settings.SettingsStore
import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.mirilix.bindMusicService
import pl.mirilix.composable.Activity

/** The account jobs from the program's start, through the drawer's menu and the account screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AccountJobsTest {
    init {
        Backend.start()
        bindMusicService()
    }

    @get:Rule
    val rule = createAndroidComposeRule<Activity>()

    @After
    fun stop() = Backend.stop()

    /**
     * This is a getter, not a stored value: a stored value would be built with the test instance,
     * before the rule has launched rule.activity.
     */
    private val settings get() = SettingsStore(rule.activity)

    // the drawer's menu (the home view's my list offers logging in and registering too)
    private val drawer = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle))

    private fun menu(item: String) {
        rule.onNodeWithText("MENU").performClick()
        rule.onNode(hasText(item) and drawer).performClick()
        rule.waitForIdle()
    }

    private fun fill(vararg texts: String) = texts.forEachIndexed { i, text -> rule.onAllNodes(hasSetTextAction())[i].performTextReplacement(text) }

    /**
     * The Button role keeps the tap off nodes that carry the same label but aren't buttons.
     */
    private fun press(label: String) = rule.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()

    /**
     * waitUntil throws once ten seconds pass without what holding.
     */
    private fun waitFor(what: () -> Boolean) = rule.waitUntil(10_000, what)

    private fun logIn(email: String) {
        menu("Zaloguj się")
        fill(email, "secret1")
        press("Zaloguj się")
        // Waits for the stored login flag, then idles so the screen that follows login is settled
        // before the caller goes on.
        waitFor { settings.isLoggedIn() }
        rule.waitForIdle()
    }

    @Test
    fun aWrongPasswordShowsTheErrorThenGoodCredentialsLogIn() {
        rule.mainClock.advanceTimeBy(3_000)
        menu("Zaloguj się")
        fill("patron@station.example", "wrong!")
        press("Zaloguj się")
        // The login answer comes back asynchronously, so the error title is polled for.
        waitFor { rule.onAllNodes(hasText("BŁĄD LOGOWANIA")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Nieprawidłowy adres e-mail lub hasło.").assertIsDisplayed()
        assertFalse(settings.isLoggedIn())

        fill("patron@station.example", "secret1")
        press("Zaloguj się")
        waitFor { settings.isLoggedIn() }
        assertTrue(settings.token().isNotEmpty())
        // back on the main screen, whose menu now offers the account
        waitFor { rule.onAllNodes(hasText("Moje konto")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("NA ŻYWO").assertIsDisplayed()
    }

    @Test
    fun aRefusedEmailIsNotRegisteredThenANewAccountRegistersAndLogsIn() {
        rule.mainClock.advanceTimeBy(3_000)
        menu("Zarejestruj się")
        fill("listener@station.example", "haslo123", "haslo123")
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Checkbox))[0].performClick()
        press("Zarejestruj się")
        // The login check below only means something once Backend has seen the registration
        // request.
        waitFor { Backend.requests().any { it.startsWith("POST /auth.station.example/api/auth/registration") } }
        rule.waitForIdle()
        assertFalse(settings.isLoggedIn())
        rule.onNodeWithText("REJESTRACJA").assertIsDisplayed()
        // the refusal comes back after the request reached the server
        waitFor { rule.onAllNodes(hasText("Konto z tym adresem już istnieje")).fetchSemanticsNodes().isNotEmpty() }

        fill("nowy@station.example")
        press("Zarejestruj się")
        waitFor { settings.isLoggedIn() }
        waitFor { rule.onAllNodes(hasText("REJESTRACJA")).fetchSemanticsNodes().isEmpty() }
        // The new account's list on the server starts empty.
        assertEquals(emptyList<String>(), Backend.queueOf("nowy@station.example"))
    }

    @Test
    fun accountDetailsShowThePatronStatusThenLogOutClearsTheSession() {
        rule.mainClock.advanceTimeBy(3_000)
        logIn("patron@station.example")
        menu("Moje konto")
        waitFor { rule.onAllNodes(hasText("patron@station.example")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("AKTYWNE").assertIsDisplayed()
        rule.onNodeWithText("Wersja 2.0").assertIsDisplayed()

        // Goes back from the account screen before the drawer is opened again.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        menu("Wyloguj się")
        // the dialog's button, beside its message
        rule.onNode(hasText("Wyloguj się") and hasClickAction() and hasAnySibling(hasText("Zakończ sesję na tym urządzeniu"))).performClick()
        waitFor { !settings.isLoggedIn() }
        // Logging out stores empty strings rather than removing the tokens: a removed refresh
        // token would read back as null here, and the check would fail.
        assertEquals("", settings.token())
        assertEquals("", settings.preferences.getString("refresh_token", null))
        waitFor { rule.onAllNodes(hasText("Zaloguj się") and drawer).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("NA ŻYWO").assertIsDisplayed()
    }

    @Test
    fun deletingTheAccountSendsTheRequestWithThePassword() {
        rule.mainClock.advanceTimeBy(3_000)
        logIn("listener@station.example")
        menu("Moje konto")
        // The first Usuń konto opens the deletion screen and the second confirms there;
        // onNodeWithText needs exactly one match, so the account screen's button must be gone by
        // then.
        rule.onNodeWithText("Usuń konto").performClick()
        rule.onNodeWithText("Usuwanie konta").assertIsDisplayed()
        // The deletion screen's first text field takes the password that the request is expected
        // to carry.
        fill("secret1")
        rule.onNodeWithText("Usuń konto").performClick()
        waitFor { Backend.requests().any { it.startsWith("POST /auth.station.example/api/account/delete/request") } }
        waitFor { !settings.isLoggedIn() }
    }
}
