/*
 * Compares two GoalList snapshots for DiffUtil over their visible elements only: rows match by
 * GoalListItem id and count as unchanged when the items are equal and both have the same leaf
 * status.
 */
package de.ixribex.lifegoals.features.goals.touch;

import android.support.v7.util.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;

public final class GoalListDiffCallback extends DiffUtil.Callback {
    private final GoalList listOld;

    public final GoalList getListOld() {
        return this.listOld;
    }

    private final GoalList listNew;

    public final GoalList getListNew() {
        return this.listNew;
    }

    public GoalListDiffCallback(GoalList listOld, GoalList listNew) {
        super();
        Intrinsics.checkParameterIsNotNull(listOld, "listOld");
        Intrinsics.checkParameterIsNotNull(listNew, "listNew");
        this.listOld = listOld;
        this.listNew = listNew;
    }

    @Override
    public int getOldListSize() {
        return this.listOld.getNumberOfVisibleElements();
    }

    @Override
    public int getNewListSize() {
        return this.listNew.getNumberOfVisibleElements();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Positions here are visible indices, matching what the adapter shows.
        GoalListItem oldGoal = this.listOld.getVisibleElement(oldItemPosition);

        GoalListItem newGoal = this.listNew.getVisibleElement(newItemPosition);
        return oldGoal.getId() == newGoal.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        GoalListItem oldGoal = this.listOld.getVisibleElement(oldItemPosition);
        GoalListItem newGoal = this.listNew.getVisibleElement(newItemPosition);
        // Leaf status is compared separately because it decides whether the row shows the checkbox
        // or the collapse toggle, and a bound row would otherwise keep the wrong control.
        return Intrinsics.areEqual(oldGoal, newGoal)
                && this.listOld.isLeave(this.listOld.getAbsolutePosition(oldItemPosition)) == this.listNew.isLeave(this.listNew.getAbsolutePosition(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The superclass returns null, so DiffUtil requests a full rebind of changed rows rather
        // than a partial update.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
