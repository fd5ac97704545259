/*
 * Returns ThreadLocalRandom.current() on every read of random, so each thread uses its own
 * generator. Both constructors pass 0 to RandomSource and ignore their argument.
 */
package app.random

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource {
    constructor() : super(0)

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : super(0)

    override val random: Random
        get() = ThreadLocalRandom.current()
}
