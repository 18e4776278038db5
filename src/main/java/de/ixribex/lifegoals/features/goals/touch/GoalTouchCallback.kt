/*
 * Lets the user reorder goals by dragging rows up or down, with swiping turned off. Each move
 * hands both adapter positions to viewModel.swapGoals, and its Boolean result tells
 * ItemTouchHelper whether the move took place.
 */
package de.ixribex.lifegoals.features.goals.touch

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import de.ixribex.lifegoals.features.goals.GoalViewModel
import de.ixribex.lifegoals.logging.logDebug

class GoalTouchCallback(val viewModel: GoalViewModel) : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun onMove(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
        // If either holder is null, no move is reported.
        return if (viewHolder != null && target != null) {
            logDebug("swapped touch helper ${viewHolder.adapterPosition} with ${target.adapterPosition}")
            viewModel.swapGoals(viewHolder.adapterPosition, target.adapterPosition)
        } else {
            false
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int) {
        //not implemented
    }

    override fun canDropOver(recyclerView: RecyclerView?, current: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?): Boolean {
        return true
    }

    override fun clearView(recyclerView: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        // The holder is cast to GoalListAdapter.GoalViewHolder so that liftDown runs once the drag
        // ends.
        super.clearView(recyclerView, viewHolder)
        (viewHolder as GoalListAdapter.GoalViewHolder).liftDown()
    }
}
