package G7

/**
 * MainScreen's account action under the name MainScreen calls it by: it is
 * app.account.AccountRefreshAction (kind 0 refreshes the account when logged in).
 */
typealias x_2 = app.account.AccountRefreshAction
