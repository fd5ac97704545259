/*
 * Supplies shared defaults for content bodies: ContentDefaults as configuration, and null headers
 * and length until a subclass overrides them.
 */
package app.media.source;

import http.ContentConfig;
import http.ContentDefaults;
import http.Headers;

public abstract class BaseContent {

    public ContentConfig getDefaults() {
        return ContentDefaults.INSTANCE;
    }

    public Headers getHeaders() {
        return null;
    }

    public Long getContentLength() {
        return null;
    }
}
