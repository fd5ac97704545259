/*
 * Provides fixed one-argument functions picked by id through the companion instances. Ids 0 and 1
 * cast their argument to Boolean and return Unit, id 2 returns a podcast's id, id 3 returns null
 * and id 4 returns Unit.
 */
package mylist.ui

import app.model.Podcast

internal class SimpleFunctionLambda(val id: Int) : (Any?) -> Any? {

    companion object {
        val booleanIgnorer = SimpleFunctionLambda(0)
        val booleanIgnorerSecond = SimpleFunctionLambda(1)
        val contentSelector = SimpleFunctionLambda(2)
        val nullProvider = SimpleFunctionLambda(3)
        val unitProvider = SimpleFunctionLambda(4)
    }

    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            p1 as Boolean
            // no action
            Unit
        }
        1 -> {
            p1 as Boolean
            // no action
            Unit
        }
        4 -> {
            // no action
        }
        2 -> {
            p1 as Podcast
            p1.id
        }
        3 -> null
        else -> {}
    }
}
