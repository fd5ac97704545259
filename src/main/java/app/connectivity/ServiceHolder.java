/*
 * Holds one Podcast, fixed at construction, in a public final field.
 */
package app.connectivity;

import app.model.Podcast;

public final class ServiceHolder {
    public final Podcast service;

    public ServiceHolder(Podcast podcast) {
        this.service = podcast;
    }
}
