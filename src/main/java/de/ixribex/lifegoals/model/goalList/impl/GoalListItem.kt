/*
 * Places a Goal in the flattened tree, with depth giving its nesting.
 */
package de.ixribex.lifegoals.model.goalList.impl

data class GoalListItem(var depth: Int, var collapsed: Boolean = false, var goal: Goal, val id: Int)
