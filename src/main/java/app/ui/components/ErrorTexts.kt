package app.ui.components

import app.model.ErrorResponseBody

/**
 * The server's error messages as one text, one per line; the body's errorMessage when it lists
 * none.
 */
fun joinItemNames(body: ErrorResponseBody): String =
    body.errors?.mapNotNull { it.message }?.takeIf { it.isNotEmpty() }?.joinToString("\n") ?: body.errorMessage ?: ""
