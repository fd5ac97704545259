package app.model

/**
 * The kind of account content is shown for: no patron, an active patron, or a privileged account.
 * Callers spell the same three kinds USER/SUPPORTER/PREMIUM and USER/PATRON/SUPPORTER too; those
 * names stand for the same constants.
 */
enum class ContentType {
    NO_PATRON,
    ACTIVE_PATRON,
    PRIVILEGED;
}
