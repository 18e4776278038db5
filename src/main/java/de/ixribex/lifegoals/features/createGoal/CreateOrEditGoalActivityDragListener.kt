/*
 * Drag listener that reports every drag event on its view as handled.
 */
package de.ixribex.lifegoals.features.createGoal

import android.view.DragEvent
import android.view.View

class CreateOrEditGoalActivityDragListener : View.OnDragListener {
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        return true
    }
}
