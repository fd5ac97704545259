/*
 * Adds store, which writes an object through a d_2 encoder, to ResultFetcher's reading contract.
 */
package binding.model;

import a7.d_2;

public interface ResultWriter extends ResultFetcher {
    void store(d_2 encoder, Object obj);
}
