/*
 * Draws a page of the podcasts tab from raw Composer calls: a composable lambda is built and then
 * invoked through a cast to its compiled (Composer, Int) signature. The search text lives in
 * remembered state. The field writes that state and the list content reads it.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.ComposableContentLambda
import app.ui.dialog2.ClearableTextField
import app.ui.dialog2.scheduleScreen
import pl.mirilix.content.programs.ProgramsViewModel
import pl.mirilix.player.R
import pl.mirilix.player.viewmodels.MainViewModel

object CommonViews {
    /**
     * The podcasts tab's programs page (contentTabs page 2) in its compiled form: a search field over
     * the programs from ProgramsViewModel (ComposableContentLambda mode 3 narrows them from 3
     * characters); a tap hands the program to onProgramClick.
     */
    @JvmStatic
    fun showBack(viewModel: MainViewModel, onProgramClick: Function1<*, *>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            val model = hiltViewModel<ProgramsViewModel>()
            val state = model.programsState.value
            val search = remember { mutableStateOf("") }
            Column {
                ClearableTextField(value = search.value, labelResId = R.string.search_hint, onValueChange = { search.value = it })
                // Both callbacks passed here reload the programs through loadPrograms.
                scheduleScreen(
                    null, state, { model.loadPrograms() }, { model.loadPrograms() },
                    B.n0_2.t(currentComposer, 1216371574, ComposableContentLambda(state, search, viewModel, onProgramClick, model, 3)),
                    currentComposer, 24640, 1
                )
            }
        }
        // The cast calls the lambda in its compiled form with the caller's composer. It passes 1
        // as the changed flags, not the incoming changed value.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
