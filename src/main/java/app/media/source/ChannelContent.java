/*
 * Content type whose subclasses stream the body through a ByteReadChannel rather than bytes.
 */
package app.media.source;

import io.ktor.utils.io.ByteReadChannel;

public abstract class ChannelContent extends BaseContent {
    public abstract ByteReadChannel readChannel();
}
