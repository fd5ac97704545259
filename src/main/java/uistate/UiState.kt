package uistate

/**
 * What a screen shows of one load: the data, whether it is loading, and an error message (with what
 * came with the error).
 */
data class UiState(
    @JvmField val data: Any? = null,
    @JvmField val isLoading: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val payload: Any? = null,
)
