/*
 * Marker interface that extends Callback and adds no methods.
 */
package holder;

import callback.Callback;

public interface Listener extends Callback {}
