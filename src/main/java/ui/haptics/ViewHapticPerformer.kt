/*
 * Plays the text-handle-move haptic on the wrapped view when asked.
 */
package ui.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticPerformer(val view: View) : HapticPerformer {

	override fun performHaptic() {
		view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
	}
}
