package app.ui.dialog2

import app.model.Account
import app.model.ErrorResponseBody
import app.ui.dialog.DialogRenderer
import app.ui.schedule.AppDateLabels
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter as ComposeColorFilter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.Pair
import pl.mirilix.player.viewmodels.MainViewModel

/** Czy lista błędów zawiera błąd o kodzie 2301. */
fun ErrorResponseBody.hasErrorCode2301(): Boolean =
    errors?.any { it.code == 2301 } == true

/** Czy lista błędów zawiera błąd o kodzie 2003. */
fun ErrorResponseBody.hasErrorCode2003(): Boolean =
    errors?.any { it.code == 2003 } == true

/**
 * Odczytuje wersję z [PackageManager] z obsługą API 33+.
 */
fun getAppVersionInfo(context: Context): AppVersionInfo? = try {
    val pm = context.packageManager
    val packageName = context.packageName
    // From API 33 the flags overload is used; older levels use the deprecated int overload with no
    // flags.
    val pi: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        pm.getPackageInfo(packageName, Api33Impl.packageInfoFlags())
    } else {
        @Suppress("DEPRECATION")
        pm.getPackageInfo(packageName, 0)
    }
    val name = pi.versionName
    // From API P the long version code is read; older levels widen the deprecated int versionCode.
    val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        M0.a_2.b(pi)
    } else {
        @Suppress("DEPRECATION")
        pi.versionCode.toLong()
    }
    AppVersionInfo(name, code)
} catch (_: Exception) {
    // Any failure while reading package info returns null, so callers must supply their own
    // fallback.
    null
}

val EMPTY_ITEMS = emptyArray<Z6.g_2>()
val emptyChips = emptyArray<X6.b_2>()

/**
 * Ekran ustawień: pobrane podcasty, regulamin, polityka prywatności, biblioteki.
 *
 * @param regulation nawigacja do regulaminu
 * @param privacyPolicy nawigacja do polityki prywatności
 * @param libraries nawigacja do listy bibliotek
 * @param fetchedPodcasts nawigacja do pobranych podcastów
 * @param back powrót
 * @param user konto użytkownika lub `null`
 */
@Composable
fun settingsScreen(
    regulation: () -> Unit,
    privacyPolicy: () -> Unit,
    libraries: () -> Unit,
    fetchedPodcasts: () -> Unit,
    yourAccount: () -> Unit,
    login: () -> Unit,
    back: () -> Unit,
    user: Account?,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Nagłówek (ikona i tytuł) działa jako przycisk powrotu.
        Column(
            modifier = Modifier
                .padding(horizontal = 30.dp, vertical = 22.dp)
                .composed {
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = back,
                    )
                },
        ) {
            Image(
                painter = painterResource(app.R.drawable.ic_back),
                contentDescription = stringResource(app.R.string.podcast_description),
                modifier = Modifier.size(32.dp),
                colorFilter = ComposeColorFilter.tint(Color.White),
            )
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(app.R.string.your_podcasts),
                color = Color.White,
                fontSize = 24.sp,
                style = MaterialTheme.typography.button,
            )
        }
        showUnitWithIcon(app.R.string.fetched_podcasts, fetchedPodcasts)
        showUnitWithIcon(app.R.string.regulation, regulation)
        showUnitWithIcon(app.R.string.privacy_policy, privacyPolicy)
        showUnitWithIcon(app.R.string.libraries, libraries)
        with(DialogRenderer) { weightSpacer() }
        appVersionText()
    }
}

/** Formatuje datę jako Dzisiaj/Wczoraj/Jutro lub według wzorca dla innych dat. */
fun formatRelativeDate(date: Date, pattern: String): String {
    return when {
        android.text.format.DateUtils.isToday(date.time) -> "Dzisiaj"
        // Adding one day (86_400_000 ms) and finding today means the date was yesterday: 10:00
        // yesterday plus 24 h lands on today. Today is checked first, so a date that is today
        // never reaches these branches.
        android.text.format.DateUtils.isToday(date.time + 86_400_000) -> "Wczoraj"
        // Subtracting one day and finding today means the date is tomorrow.
        android.text.format.DateUtils.isToday(date.time - 86_400_000) -> "Jutro"
        else -> SimpleDateFormat(pattern).format(date)
    }
}

/** Wyświetla z dołu jako tekst wersję instalowanej aplikacji. */
@Composable
fun appVersionText() {
    val context = LocalContext.current
    val info = getAppVersionInfo(context)
    // If the package info can't be read, "2.0" is shown in its place.
    val displayVersion = info?.versionName ?: "2.0"
    Text(
        text = stringResource(id = app.R.string.app_version, displayVersion),
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 22.dp),
        color = Color.White,
        fontSize = 14.sp,
        style = MaterialTheme.typography.h3,
    )
}

/** Konwertuje int na 0x... zapis hex. */
fun Int.toHexString(): String {
    // Base 16 with no padding and no two's complement: 255 gives "0xff", -1 gives "0x-1".
    return "0x" + Integer.toString(this, 16)
}

/** Obsługuje wsteczny przycisk systemowy (Composable-friendly). */
@Composable
fun backHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    // The callback is created only once, so it reads onBack through this state to always call the
    // latest lambda passed in.
    val currentOnBack = rememberUpdatedState(onBack)
    val backCallback = remember {
        BackHandler(currentOnBack, enabled)
    }
    // This runs after every successful composition, so the callback's enabled flag follows the
    // latest argument without recreating it.
    SideEffect {
        backCallback.isEnabled = enabled
    }
    // A back handler can't work without a dispatcher, so composing this outside an
    // OnBackPressedDispatcherOwner throws instead of silently doing nothing.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via " +
                "LocalOnBackPressedDispatcherOwner",
        )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both owner and dispatcher: if either changes, the callback is removed and
    // registered again with the new pair.
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Registering with the lifecycle owner keeps the callback active only while that lifecycle
        // is at least STARTED.
        backDispatcher.addCallback(
            lifecycleOwner,
            backCallback,
        )
        // Removing on dispose stops a screen that has left composition from still catching back
        // presses.
        onDispose { backCallback.remove() }
    }
}

/**
 * Zwraca etykietę przycisku zależną od [enabled].
 */
@Composable
fun getToggleLabel(enabled: Boolean): String {
    return if (enabled) stringResource(id = app.R.string.words_isfavourite)
    else stringResource(id = app.R.string.words_nofavourite)
}

/**
 * Zawartość arkusza dużego odtwarzacza wraz z jego dialogami.
 *
 * @param bottomSheetState stan arkusza
 * @param viewModel ViewModel aplikacji
 * @param hideBigPlayer ukrywa duży odtwarzacz
 * @param displayProgram wyświetla program
 * @param linkClick obsługa kliknięcia linku
 */
@Composable

fun bottomSheetContent(
    bottomSheetState: E.h0_2,
    viewModel: MainViewModel,
    hideBigPlayer: () -> Unit,
    displayProgram: (String, String) -> Unit,
    linkClick: (String) -> Unit,
) {
    val showPlayer = remember { mutableStateOf(false) }
    val showPlayerDialog = remember { mutableStateOf(false) }
    // Remembered so the same lambda instance is passed to both players on every recomposition.
    val openPlayer = remember { { showPlayer.value = true } }
    Box {
        val md = viewModel.nowPlayingMetadata.value
        if (md != null) {
            if (md.isPlaybackLive()) {
                BigPlayerSheet(
                    bottomSheetState = bottomSheetState,
                    viewModel = viewModel,
                    onShowStreamFlowDialog = hideBigPlayer,
                    onOpenDialog = openPlayer,
                    onNavigateToPodcast = linkClick
                )
            } else {
                BigPlayer(
                    viewModel = viewModel,
                    onShowStreamFlowDialog = hideBigPlayer,
                    onOpenDialog = displayProgram,
                    onOpenNotificationAccess = openPlayer
                )
            }
        } else {
            hideBigPlayer()
        }
        if (showPlayer.value) {
            DialogRenderer.optionsDialog(
                viewModel = viewModel,
                onDismissRequest = { showPlayer.value = false },
                onNavigateToProgram = {
                    showPlayerDialog.value = true
                }
            )
        }
        // Can be shown while the options dialog is still open; its callback closes both dialogs
        // together.
        if (showPlayerDialog.value) {
            DialogRenderer.followUpDialog(
                viewModel = viewModel,
                onNavigateToVersion = {
                    showPlayerDialog.value = false
                    showPlayer.value = false
                }
            )
        }
    }
}

/**
 * Parsuje datę `yyyy-MM-dd` i produkuje różne reprezentacje do wyświetlenia.
 *
 * @param context kontekst Android
 * @param dateString data w formacie `yyyy-MM-dd`
 * @return etykiety: skrót dnia, nazwa dnia, data `dd.MM` i data `dd.MM.yyyy`
 */
fun parseDateLabels(
    context: android.content.Context,
    dateString: String,
): AppDateLabels {
    // Any parse failure or null result gives a null date and calendar, which leaves all four
    // labels as empty strings.
    val parsed: Pair<Date?, Calendar?> = try {
        val parser = SimpleDateFormat("yyyy-MM-dd")
        val parsedDate = parser.parse(dateString)
        if (parsedDate != null) {
            val cal = Calendar.getInstance()
            cal.time = parsedDate
            Pair(parsedDate, cal)
        } else Pair(null, null)
    } catch (_: Exception) {
        Pair(null, null)
    }
    val (parsedDate, calendar) = parsed
    // Each pair holds the abbreviation first and the full day name second; they go into dayName
    // and dayNumber in that order.
    val (dayName, dayNumber) = if (calendar != null) {
        when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> Pair("ND.", "Niedziela")
            Calendar.MONDAY -> Pair("PN.", "Poniedziałek")
            Calendar.TUESDAY -> Pair("WT.", "Wtorek")
            Calendar.WEDNESDAY -> Pair("ŚR.", "Środa")
            Calendar.THURSDAY -> Pair("CZ.", "Czwartek")
            Calendar.FRIDAY -> Pair("PT.", "Piątek")
            Calendar.SATURDAY -> Pair("SB.", "Sobota")
            else -> Pair("", "")
        }
    } else Pair("", "")

    // Both dates go through formatRelativeDate, so yesterday, today and tomorrow show as words
    // instead of digits.
    val dateInSubHeader = if (parsedDate != null) {
        formatRelativeDate(parsedDate, "dd.MM")
    } else ""
    val dateInDialog = if (parsedDate != null) {
        formatRelativeDate(parsedDate, "dd.MM.yyyy")
    } else ""

    return AppDateLabels(
        dayName,
        dayNumber,
        dateInSubHeader,
        dateInDialog,
    )
}
