package app.model

import app.ui.pager.ProvideStateLambda

/**
 * One item of a section (app.ui.compose.ComposeFunctions.sectionItemRow draws it): the podcast, shown
 * within its section's banner and list (played within list); itemActions is the section's pager action.
 */
class SectionItem(val podcast: Podcast, val banner: Banner, val list: List<*>, val itemActions: ProvideStateLambda)
