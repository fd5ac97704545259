package app.model

/** A section's items, one row each in mylist.ui.SectionItemsContent; null items show no rows. */
class Section(val items: List<SectionItem>?)
