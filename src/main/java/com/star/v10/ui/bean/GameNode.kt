/*
 * A tree node with a name, parent link, child list, mode, expansion flag, attached object and
 * tutorial fields.
 */
package com.star.v10.ui.bean

class GameNode(
    var name: String
) {
    var parent: GameNode? = null
    val children: MutableList<GameNode> = ArrayList()
    var mode = 0
    var expanded = false
    var obj: Any? = null
    var tutorial: String? = null
    var tutorialUrl: String? = null
}
