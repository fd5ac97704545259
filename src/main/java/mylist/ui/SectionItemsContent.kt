/*
 * Draws every item of a section in order as a row through ComposeFunctions.sectionItemRow, passing
 * each row the same view model, account and set of click, action, login, retry and show-all
 * callbacks held by the constructor. A section whose items is null draws nothing.
 */
package mylist.ui

import androidx.compose.runtime.Composable
import app.model.Account
import app.model.Section
import app.model.SectionItem
import app.ui.compose.ComposeFunctions
import pl.mirilix.player.viewmodels.MainViewModel

internal class SectionItemsContent(
	private val mainViewModel: MainViewModel,
	private val onItemClick: (SectionItem) -> Unit,
	private val onItemLongClick: (SectionItem) -> Unit,
	private val onItemMenuClick: (SectionItem) -> Unit,
	private val onItemAction: (Any?, Any?) -> Unit,
	private val account: Account?,
	private val onLoginClick: () -> Unit,
	private val onRetryClick: () -> Unit,
	private val onShowAllClick: () -> Unit,
) {
	@Composable
	operator fun invoke(section: Section) {
		for (sectionItem in section.items ?: emptyList()) {
			ComposeFunctions.sectionItemRow(
				mainViewModel,
				sectionItem,
				onItemClick,
				onItemLongClick,
				onItemMenuClick,
				onItemAction,
				account,
				onLoginClick,
				onRetryClick,
				onShowAllClick,
			)
		}
	}
}
