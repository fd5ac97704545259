package q8

enum class LoadStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
