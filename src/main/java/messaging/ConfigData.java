package messaging;

/**
 * The messaging client event that a Holder carries; nothing reads its content in the app.
 */
public final class ConfigData {
}
