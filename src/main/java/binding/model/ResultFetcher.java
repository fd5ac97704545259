/*
 * Contract to read a value through a c_2 decoder and to expose a g_2 descriptor.
 */
package binding.model;

import Z6.g_2;

import a7.c_2;

public interface ResultFetcher {
    Object fetch(c_2 decoder);

    g_2 getDescriptor();
}
