package programui

import app.model.Program
import pl.mirilix.content.programs.podcasts.PodcastsProgramViewModel

/**
 * The program page's callbacks; kind 8 takes the program's loaded details into extraState.
 */
class ProgramAction(
    private val kind: Int,
    private val viewModel: PodcastsProgramViewModel,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> viewModel.extraState.value = value as Program?
        }
    }
}
