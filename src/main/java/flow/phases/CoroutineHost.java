/*
 * Combines q_2 and E_2, exposing settings, a coroutine context, a store and a channel.
 */
package flow.phases;

import N6.E_2;

import a6.B_2;
import a6.q_2;
import a6.s_2;

import d6.b_2;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineHost extends q_2, E_2 {
    B_2 getSettings();

    @Override
    CoroutineContext getCoroutineContext();

    s_2 getStore();

    b_2 getChannel();
}
