/*
 * Holds the goal list the screen works on and applies user actions to it. Each mutating method
 * edits goalListItemList in place and then writes the same object back into liveTreeList so
 * observers are notified. One-off requests to the fragment go through SingleLiveEvent fields
 * exposed by getters: the deleted goal's text, a confetti count and a create-or-edit request.
 */
package de.ixribex.lifegoals.features.goals

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import de.ixribex.lifegoals.dagger.MyApp
import de.ixribex.lifegoals.features.settings.AnimationSettings
import de.ixribex.lifegoals.logging.SingleLiveEvent
import de.ixribex.lifegoals.logging.logDebug
import de.ixribex.lifegoals.model.goalList.GoalList
import de.ixribex.lifegoals.model.goalList.impl.SimpleGoalList
import de.ixribex.lifegoals.model.repository.GoalListRepository
import java.util.ArrayList
import javax.inject.Inject

class GoalViewModel(val app: Application) : AndroidViewModel(app) {

    //This is the list that the app displays and operates on
    var goalListItemList: GoalList = SimpleGoalList(ArrayList())

    val liveTreeList = MutableLiveData<GoalList>()
    val liveConfetti = SingleLiveEvent<Int>()
    val liveUndoData = SingleLiveEvent<String>()

    val liveCreateGoal = SingleLiveEvent<Pair<Int, String>>()


    init {
        (app as MyApp).appComponent.inject(this)
    }

    /**
     * Declared lateinit with no initializer, so the value injected in init is not overwritten by a
     * later initializer.
     */
    @Inject
    lateinit var repository: GoalListRepository

    @Inject
    lateinit var settings: AnimationSettings

    val confettiObservable : SingleLiveEvent<Int>
        get() = liveConfetti

    val undoObservable: SingleLiveEvent<String>
        get() = liveUndoData

    /**
     * Only one position is kept, so undo always targets the most recent finishGoal; it stays -1
     * before any finishGoal.
     */
    var lastDeletedItem : Int = -1

    val observableStartGoal: SingleLiveEvent<Pair<Int, String>>
        get() = liveCreateGoal

    /**
     * Replaces the in-memory list with the repository's list and publishes it.
     */
    fun getGoalTree(): LiveData<GoalList> {
        goalListItemList = repository.getGoalList()
        liveTreeList.value = goalListItemList
        return liveTreeList
    }

    fun closeGoal(position: Int) {
        goalListItemList.closeElement(position)
        liveTreeList.value = goalListItemList
    }

    /*
     Removes a goal, offers to undo it and triggers a confetti shower if enabled in the settings
     */
    fun finishGoal(position: Int) {
        logDebug("finsh goal in viemodel")
        logDebug("why empty: ${goalListItemList.getElement(position).goal.msg}")
        // Read before deleteSubElement, so the text comes from the goal being removed.
        liveUndoData.value = goalListItemList.getElement(position).goal.msg

        goalListItemList.deleteSubElement(position)
        liveTreeList.value = goalListItemList

        if (settings.isAnimationEnabled) {
            // 8 becomes 9 bursts in GoalFragment.generateConfetto, whose range includes both ends.
            liveConfetti.value = 8
        }
        lastDeletedItem = position
    }

    fun openCreateOrEditGoalActivity(position: Int, flag: String) {
        liveCreateGoal.value = Pair(position, flag)
    }

    fun openGoal(position: Int) {
        goalListItemList.openElement(position)
        liveTreeList.value = goalListItemList
    }

    fun save() = repository.saveGoalList(goalListItemList)

    fun swapGoals(fromPosition: Int, toPosition: Int) : Boolean {
        logDebug("swapped viewmodel ${goalListItemList.getAbsolutePosition(fromPosition)} with ${goalListItemList.getAbsolutePosition(toPosition)}")
        // Positions are converted with getAbsolutePosition before the swap, and swap's result is
        // returned.
        val result = goalListItemList.swap(goalListItemList.getAbsolutePosition(fromPosition), goalListItemList.getAbsolutePosition(toPosition))
        liveTreeList.value = goalListItemList
        return result
    }

    fun undoLastAction() {
        goalListItemList.restoreSubElement(lastDeletedItem)
        liveTreeList.value = goalListItemList
    }

}
