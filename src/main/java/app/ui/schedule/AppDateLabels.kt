package app.ui.schedule

/** Labels of a schedule day: day abbreviation, day name, "dd.MM" and "dd.MM.yyyy" (or a relative word). */
data class AppDateLabels(
    val dayName: String,
    val dayNumber: String,
    val dateInSubHeader: String,
    val dateInDialog: String,
)
