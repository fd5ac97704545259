/*
 * Content type whose subclasses deliver the whole body as one byte array.
 */
package app.media.source;

public abstract class ByteContent extends BaseContent {
    public abstract byte[] readBytes();
}
