package app.ui.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import json.JsonLexer
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// Today's date, shifted by the given number of days, as yyyy-MM-dd.
fun formatDate(days: Int? = null): String {
        val instance = Calendar.getInstance()
        // Null or 0 gives today, and a negative value goes back. Calendar.add carries over month
        // and year ends.
        if (days != null) {
            instance.add(Calendar.DATE, days)
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(instance.time)
    }

@Composable
fun showUnitWithIcon(
    titleResId: Int,
    unit: () -> Unit,
    ) {
            // Padding comes before clickable, so the 30dp by 22dp margins fall outside the click
            // area.
            Row(
                modifier = Modifier
                        .padding(horizontal = 30.dp, vertical = 22.dp)
                        .composed { clickable(onClick = unit) },
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    Text(
                        text = stringResource(titleResId),
                        modifier = Modifier
                                .weight(1f),
                        color = Color.Black,
                        fontSize = 18.sp,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_back_menu_margin_16),
                        contentDescription = null,
                        modifier = Modifier
                                .size(22.dp),
                        colorFilter = ColorFilter.tint(Color.Black),
                    )
                }
            )
    }

fun JsonLexer.throwTrailingComma(entity: String): Nothing {
        // The error is reported one character before currentPosition, at the character just
        // consumed. Because the return type is Nothing, callers can use this as an expression.
        fail(
                currentPosition - 1, "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them."
        )
    }

@Composable
fun iconButtonWithTint(
        iconRes: Int,
        tint: Color = Color.Black,
        onClick: () -> Unit = {},
    ) {
            // The click area is only the 24dp icon.
            Image(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                        .size(24.dp)
                        .clickable { onClick() },
                colorFilter = ColorFilter.tint(tint)
            )
    }

fun throwTrailingCommaForObject(lexer: JsonLexer): Nothing {
    lexer.throwTrailingComma("object")
}

@Composable
fun contentTabs(
        contentPodcasts: @Composable () -> Unit,
        contentAuthors: @Composable () -> Unit,
        contentPrograms: @Composable () -> Unit,
        contentFavourite: @Composable () -> Unit,
        contentPlaylist: @Composable () -> Unit,
        selectedTab: Int,
    ) {
            val stringIds: MutableList<Int> =
                mutableListOf(
                        R.string.tab_podcast,
                        R.string.tab_authors,
                        R.string.tab_program,
                        R.string.tab_favourite,
                        R.string.media_playlist
                )
            // initialPage is read only when the state is first remembered, so a later change to
            // selectedTab does not move the pager. The page count comes from stringIds, which
            // keeps the tabs and pages the same length.
            val pagerState = rememberPagerState(initialPage = selectedTab) { stringIds.size }
            // animateScrollToPage suspends, so tab clicks launch it in this composition-bound
            // scope, which is cancelled when contentTabs leaves composition.
            val coroutineScope = rememberCoroutineScope()
            val modifier: Modifier =
                Modifier.background(color = Color.White, shape = RectangleShape)
            Column(modifier = modifier) {
                // The selected tab follows pagerState.currentPage, so swiping the pager also moves
                // the tab indicator.
                ScrollableTabRow(
                    selectedTabIndex = pagerState.currentPage,
                    modifier = Modifier
                            .padding(vertical = 20.dp),
                    containerColor = Color.Transparent,
                    edgePadding = 10.dp,
                    tabs = {
                        stringIds.forEachIndexed { index, titleRes ->
                            Tab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                },
                                text = { Text(text = stringResource(titleRes)) }
                            )
                        }
                    }
                )
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.weight(1f),
                ) { page ->
                    // One page per tab, in the order of stringIds
                    when (page) {
                        // Pages past 4 render nothing, so a title added to stringIds also needs a
                        // branch here.
                        0 -> contentPodcasts()
                        1 -> contentAuthors()
                        2 -> contentPrograms()
                        3 -> contentFavourite()
                        4 -> contentPlaylist()
                    }
                }
            }
    }

// True for an AssertionError that has a cause and reports "getsockname failed".
fun AssertionError.isGetsockNameFailure(): Boolean {
        val cause = cause
        // Stays false unless there is a cause; the text is matched against this error's own
        // message, not the cause's.
        var obj = false
        if (cause != null) {
            val obj1 = message
            // The match is case-sensitive.
            if (obj1 != null && obj1.contains("getsockname failed", false)) {
                obj = true
            }
        }
        return obj
    }
