/*
 * Estimates how fast one position coordinate is changing, from timestamped samples. addPosition
 * writes into a 20-slot ring buffer, reusing Sample objects, and leaves index on the newest slot.
 * calculateVelocity walks back from that slot and copies recent samples into positions and
 * timeOffsets. It then fits them with the fixed Lsq2 strategy and scales the result to units per
 * second.
 */
package app.input

import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

class VelocityTracker {
    private val strategy: FitStrategy = FitStrategy.Lsq2
    /**
     * Slots stay null until first written, and a null slot ends the backward walk.
     */
    private val samples = arrayOfNulls<Sample>(20)
    private val positions = FloatArray(20)
    private val timeOffsets = FloatArray(20)
    private val coefficients = FloatArray(3)
    private val reversed = false
    private var index = 0
    private val minSamples = when (strategy) {
        FitStrategy.Lsq2 -> 3
        FitStrategy.Impulse -> 2
    }

    fun addPosition(position: Float, timeMillis: Long) {
        // The index advances before writing, so it always names the newest sample, and the 21st
        // call overwrites the oldest slot.
        val newIndex = (index + 1) % 20
        index = newIndex
        val sample = samples[newIndex]
        if (sample == null) {
            samples[newIndex] = Sample(timeMillis, position)
        } else {
            sample.apply {
                time = timeMillis
                this.position = position
            }
        }
    }

    fun calculateVelocity(): Float {
        var n = 0

        val newestIndex = index
        val newest = samples[newestIndex] ?: return 0F

        // Starting from newest makes the first pass have age and delta 0, so the newest sample is
        // always kept.
        var previousSample: Sample = newest
        var oldestIndex = newestIndex

        // Walk back through the ring buffer while samples are recent and without long pauses
        do {
            val thisSample = samples[oldestIndex] ?: break
            val age = (newest.time - thisSample.time).toFloat()
            val delta = abs(thisSample.time - previousSample.time).toFloat()
            previousSample = thisSample

            // Example: samples at 100, 84, 68 and 20 ms are kept until the 68 to 20 gap of 48
            // exceeds 40, giving n = 3 with offsets 0, -16 and -32.
            if (age <= 100F && delta <= 40F) {
                positions[n] = thisSample.position
                timeOffsets[n] = -age
                // Stepping back from slot 0 wraps to 19, and the n < 20 bound stops the walk
                // before it revisits the newest slot.
                oldestIndex = if (oldestIndex == 0) 20 - 1 else oldestIndex - 1
                n++
            } else {
                break
            }
        } while (n < 20)

        if (n < minSamples) {
            return 0F
        }

        val velocity = when (strategy) {
            FitStrategy.Impulse -> {
                if (n >= 2) {
                    if (n == 2) {
                        if (timeOffsets[0] != timeOffsets[1]) {
                            (if (reversed) positions[0] else positions[0] - positions[1]) /
                                    (timeOffsets[0] - timeOffsets[1])
                        } else {
                            0F
                        }
                    } else {
                        var work = 0F
                        for (i in n - 1 downTo 1) {
                            if (timeOffsets[i] == timeOffsets[i - 1]) continue
                            // work holds a signed half-square of velocity, so sign times
                            // sqrt(2|work|) turns it back into a velocity.
                            val vPrev = sign(work) * sqrt(2 * abs(work))
                            val vPrevMeasured = (if (reversed) -positions[i - 1] else positions[i] - positions[i - 1]) /
                                    (timeOffsets[i] - timeOffsets[i - 1])
                            work += (vPrevMeasured - vPrev) * abs(vPrevMeasured)
                            if (i == n - 1) {
                                // The contribution of the oldest pair is halved.
                                work *= 0.5F
                            }
                        }
                        sign(work) * sqrt(2 * abs(work))
                    }
                } else {
                    0F
                }
            }

            FitStrategy.Lsq2 -> {
                try {
                    LeastSquaresVelocity.calculateVelocity(
                        timeOffsets,
                        positions,
                        n,
                        coefficients
                    )
                    // The result is read from coefficients[1], and an IllegalArgumentException
                    // from the fit yields 0.
                    coefficients[1]
                } catch (e: IllegalArgumentException) {
                    0F
                }
            }
        }
        // Offsets are in milliseconds, so multiplying by 1000 gives units per second.
        return velocity * 1000
    }
}
