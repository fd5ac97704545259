package G7

/**
 * The big player scaffold's content lambdas under the name PlayerScreen calls them by: they are
 * app.account.ScaffoldContentLambda (kind 0 the sheet, kind 1 the main content).
 */
typealias t_2 = app.account.ScaffoldContentLambda
