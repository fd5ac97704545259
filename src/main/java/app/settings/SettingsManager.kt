package app.settings

/**
 * The same prefs-backed store under the name most callers use.
 */
typealias SettingsManager = SettingsStore
