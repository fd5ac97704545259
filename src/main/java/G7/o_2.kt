package G7

/**
 * PlayerScreen's launch effect on the sheet state under the name PlayerScreen calls it by: it is
 * app.account.InitCoroutine (sheet state and context).
 */
typealias o_2 = app.account.InitCoroutine
