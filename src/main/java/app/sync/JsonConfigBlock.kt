/*
 * Implements a one-argument JsonBuilder block as a Lambda subclass, where the constructor's index
 * picks the branch that invoke runs.
 */
package app.sync

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonBuilder

// Shared body of the Json { } configuration blocks; none of them changes a setting.
internal class JsonConfigBlock(private val index: Int) : Lambda<Unit>(1), Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        // Indexes 0 to 28 have their own branches and any other value, negative ones included,
        // goes to else; every branch has the same empty body.
        when (index) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {}
            16 -> {}
            17 -> {}
            18 -> {}
            19 -> {}
            20 -> {}
            21 -> {}
            22 -> {}
            23 -> {}
            24 -> {}
            25 -> {}
            26 -> {}
            27 -> {}
            28 -> {}
            else -> {}
        }
    }
}
