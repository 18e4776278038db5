/*
 * Keeps a goal tree as one flat pre-order list, where an item's subtree is the run of following
 * items with greater depth. visibleList is derived from it, leaving out finished items and
 * anything under a collapsed item. Each mutator changes list or an item's flags and then rebuilds
 * visibleList. Finishing a goal only sets a flag, so restoreSubElement can undo it.
 */
package de.ixribex.lifegoals.model.goalList.impl

import de.ixribex.lifegoals.model.goalList.GoalList

class SimpleGoalList(var list: MutableList<GoalListItem>) : GoalList {

    /**
     * This cache goes stale after any change to list or to an item's collapsed or finished flag.
     */
    private var visibleList: MutableList<GoalListItem>

    init {
        visibleList = calculateVisibleList()
    }

    private fun calculateVisibleList(): MutableList<GoalListItem> {
        val visibleList = mutableListOf<GoalListItem>()
        // A value of -1 means nothing is hidden; otherwise items deeper than this depth are
        // skipped.
        var collapsedDepth = -1
        for (item in list) {
            if (!item.goal.finished) {
                // With depths 0,1,2,1 and the first depth-1 item collapsed, the depth-2 item is
                // skipped and the next depth-1 item ends the hiding. A finished item is skipped on
                // its own.
                if (collapsedDepth == -1 || item.depth <= collapsedDepth) {
                    //ignore not important level
                    collapsedDepth = -1
                    visibleList.add(item)
                    if (item.collapsed) {
                        collapsedDepth = item.depth
                    }

                }
            }
        }
        return visibleList
    }

    override fun getNumberOfVisibleElements(): Int {
        return visibleList.size
    }

    fun getNumberOfElements(): Int {
        return list.size
    }

    private fun getParent(position: Int): Int {
        for (i in position downTo 0) {
            if (list[i].depth == 0) {
                return i
            }
        }
        return -1
    }

    override fun isLeave(position: Int): Boolean {
        // True when the item has no deeper followers, or when every one of them is finished.
        return calculateReach(position) == 1 || ((position + 1)..(position + calculateReach(position) - 1)).find { !list[it].goal.finished } == null
    }

    // Number of items covered by the element at index: itself plus the directly following deeper items
    fun calculateReach(index: Int): Int {
        val goalsDepth = list[index].depth
        return when {
            // Depths 0,1,2,1,0 give a reach of 4 at index 0, 2 at index 1 and 1 at the last index.
            index + 1 <= (list.size - 1) -> (index + 1..list.size - 1).takeWhile { list[it].depth > goalsDepth }.count() + 1
            else -> 1
        }
    }

    fun canSwap(firstIndex: Int, secondIndex: Int): Boolean {
        // Both items need the same depth and the same top-level ancestor; top-level items may
        // always swap.
        return list[firstIndex].depth == list[secondIndex].depth && (getParent(firstIndex) == getParent(secondIndex) || list[firstIndex].depth == 0)
    }

    override fun swap(firstIndex: Int, secondIndex: Int): Boolean {

        if (canSwap(firstIndex, secondIndex)) {
            val firstSmaller = firstIndex < secondIndex
            val big: Int
            val small: Int
            if (firstSmaller) {
                big = secondIndex
                small = firstIndex
            } else {
                big = firstIndex
                small = secondIndex
            }
            assert(small <= big)
            // The list is rebuilt as head, big's subtree, middle, small's subtree and foot. For
            // depths 0,1,0,1,1, swapping 0 and 2 leaves head and middle empty and gives the order
            // 2,3,4,0,1. The subList views are read before list is replaced.
            val head = list.subList(0, small)
            val firstTmp = list.subList(firstIndex, firstIndex + calculateReach(firstIndex))
            val middle = if (small + calculateReach(small) > big || big - small <= 1) {
                listOf<GoalListItem>()
            } else {
                list.subList(small + calculateReach(small), big)
            }
            val secondTmp = list.subList(secondIndex, secondIndex + calculateReach(secondIndex))
            val foot = list.subList(big + calculateReach(big), list.size)
            val newList = mutableListOf<GoalListItem>()
            newList.addAll(head)
            if (firstSmaller) {
                newList.addAll(secondTmp)
            } else {
                newList.addAll(firstTmp)
            }
            newList.addAll(middle)
            if (firstSmaller) {
                newList.addAll(firstTmp)
            } else {
                newList.addAll(secondTmp)
            }
            newList.addAll(foot)
            list = newList
            visibleList = calculateVisibleList()
            return true
        }
        return false

    }

    override fun getVisibleElement(index: Int): GoalListItem {
        return visibleList[index]
    }

    override fun getAbsolutePosition(position: Int): Int {
        return if (position == -1) {
            list.size
        } else {
            val item = visibleList[position]
            // indexOf uses the data class equals, so it returns the first item whose fields are
            // all equal.
            list.indexOf(item)
        }
    }

    override fun deleteSubElement(index: Int) {
        list[index].goal.finished = true
        visibleList = calculateVisibleList()
    }

    override fun openElement(index: Int) {
        list[index].collapsed = false
        visibleList = calculateVisibleList()
    }

    override fun addSubElement(index: Int, element: Goal) {
        val reach = calculateReach(index)
        // Inserting after the whole subtree makes the new goal the last child; its id is the size
        // before insertion.
        list.add(index + reach, GoalListItem(depth = list[index].depth + 1, goal = element, id = list.size))
        visibleList = calculateVisibleList()
    }

    override fun closeElement(index: Int) {
        list[index].collapsed = true
        visibleList = calculateVisibleList()
    }

    override fun addTopElement(element: Goal) {
        list.add(list.size,GoalListItem(depth = 0, goal = element, id = list.size))
        visibleList = calculateVisibleList()
    }

    override fun getElement(index: Int): GoalListItem {
        return list[index]
    }

    override fun getCompleteList(): MutableList<GoalListItem> {
        return list
    }

    override fun copy(): GoalList {
        // The items and their goals are new objects, so flag changes on the copy leave this list
        // unchanged.
        return SimpleGoalList(list.map {
            it.copy(goal = it.goal.copy())
        }.toMutableList())
    }

    override fun restoreSubElement(index: Int) {
        list[index].goal.finished = false
        visibleList = calculateVisibleList()
    }

    override fun iterator(): MutableIterator<GoalListItem> {
        return TreeIterator()

    }

    inner class TreeIterator : MutableIterator<GoalListItem> {
        var counter = 0
        override fun hasNext(): Boolean {
            return counter < visibleList.size
        }

        override fun next(): GoalListItem {
            val next = visibleList[counter]
            counter++
            return next

        }

        // The visible list is only read through this iterator.
        override fun remove() = throw UnsupportedOperationException()
    }

}
