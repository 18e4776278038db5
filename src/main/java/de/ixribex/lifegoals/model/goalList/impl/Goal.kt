/*
 * Holds one goal's text, optional due date, finished flag and colour.
 */
package de.ixribex.lifegoals.model.goalList.impl

import java.util.Date

data class Goal(var msg: String, var dueData: Date? = null, var finished: Boolean = false, var color: Int)
