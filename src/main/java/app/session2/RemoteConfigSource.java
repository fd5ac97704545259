/*
 * Contract for a config provider: a suspending fetch, plus timeout, sample rate and enabled flag.
 */
package app.session2;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface RemoteConfigSource {
    Object fetchConfigs(Continuation continuation);

    Duration getTimeout();

    Double getSampleRate();

    Boolean isEnabled();
}
