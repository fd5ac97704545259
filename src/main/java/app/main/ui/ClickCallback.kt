package app.main.ui

import app.model.Link2

/** The tap of a link row (ClickableModifier, all three variants alike): hands the link to onClick. */
class ClickCallback(private val onClick: Function1<Any?, Any?>, private val link: Link2, private val variant: Int) : () -> Unit {
    override fun invoke() {
        onClick(link)
    }
}
