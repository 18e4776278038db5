/*
 * Screen where the user writes a goal message and stores it as a new top-level goal, as a sub goal
 * of the goal at a given position, or as a replacement for that goal. onCreate injects
 * dependencies and reads the position and flag extras. When updating, it loads the existing item
 * to prefill the text and tint the bars with its color. saveGoal runs from the send action and,
 * while editing, from onPause.
 */
package de.ixribex.lifegoals.features.createGoal

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.norbertkozsir.goals.R
import de.ixribex.lifegoals.ResourceIds
import de.ixribex.lifegoals.dagger.MyApp
import de.ixribex.lifegoals.logging.darkenColor
import de.ixribex.lifegoals.logging.getContrastColor
import de.ixribex.lifegoals.logging.logDebug
import de.ixribex.lifegoals.model.goalList.color.GoalColorProvider
import de.ixribex.lifegoals.model.goalList.impl.Goal
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem
import de.ixribex.lifegoals.model.repository.GoalListRepository
import javax.inject.Inject

class CreateOrEditGoalActivity : AppCompatActivity() {

    @Inject
    lateinit var goalRepository: GoalListRepository

    @Inject
    lateinit var colorGenerator: GoalColorProvider

    /**
     * -1 means no position came with the intent, and saveGoal then creates a top-level goal.
     */
    private var goalPosition: Int? = null
    /**
     * Set only in update mode. When present, saveGoal copies it and changes just the message,
     * keeping its color and other fields.
     */
    private var goalItem: GoalListItem? = null
    private var editing: Boolean = false
    var initialY: Float = 0f

    private fun saveGoal() {
        val goal: Goal = if (goalItem != null) {
            goalItem!!.goal.copy(msg = (findViewById(ResourceIds.Id.text) as EditText).text.toString())
        } else {
            // For a new goal the color comes from the provider. A top-level goal gets a fresh
            // color, while a sub goal gets a lightened version of the color of the goal at
            // goalPosition.
            val color: Int

            if (goalPosition == -1) {
                color = colorGenerator.nextColor
            } else {
                color = goalRepository.goalList.getElement(goalPosition!!).goal.color.let {
                    colorGenerator.lighten(it)
                }
            }
            Goal(msg = (findViewById(ResourceIds.Id.text) as EditText).text.toString(), color = color)
        }

        // With goalPosition 3, an edit replaces element 3 and a create adds a sub goal under
        // element 3. Only -1 adds a top-level goal.
        if (goalPosition == -1) {
            goalRepository.addTopGoal(goal)
        } else if (editing) {
            goalRepository.replaceGoal(goalPosition!!, goal)
        } else {
            goalRepository.addSubGoal(goalPosition!!, goal)
        }
    }

    /**
     * Closes without the send action. onPause still saves when editing, so edits persist, but a
     * new goal is not stored.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_or_edit_goal)
        (application as MyApp).appComponent.inject(this)
        val toolbar = findViewById(ResourceIds.Id.toolbar2) as Toolbar
        toolbar.apply {
            setSupportActionBar(this)
            val container = this@CreateOrEditGoalActivity.findViewById(ResourceIds.Id.container) as ConstraintLayout
            this.setOnDragListener(CreateOrEditGoalActivityDragListener())
            // dragging the toolbar down moves the content along and closes the screen past 300px
            this.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        initialY = event.y
                        logDebug("? $initialY")
                    }

                    if (event.action == MotionEvent.ACTION_MOVE) {
                        if (event.y > initialY) {
                            container.translationY = event.y
                        }
                        if (event.y > 300)
                            finish()
                    }

                    if (event.action == MotionEvent.ACTION_UP) {
                        container.translationY = 0F
                    }
                    return true
                }
            })
        }
        goalPosition = intent.getIntExtra(positionKey, -1)
        val flag = intent.getStringExtra(flagKey)
        // Any other flag, including createGoalKey or none at all, means a new goal is created.
        editing = flag == updateGoalKey
        if (editing) {
            goalItem = goalRepository.goalList.getElement(goalPosition!!)
            goalItem?.let {
                this.supportActionBar?.let {
                    it.setBackgroundDrawable(ColorDrawable(goalItem?.goal?.color!!))
                }
                // Title text is black on light goal colors and white on dark ones, as chosen by
                // getContrastColor.
                toolbar.setTitleTextColor(it.goal.color.getContrastColor())
                // statusBarColor exists only from Lollipop on, so older devices keep the default
                // status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.statusBarColor = goalItem?.goal?.color?.darkenColor()!!
                }
            }
        }

        goalItem?.let {
            (findViewById(ResourceIds.Id.text) as EditText).setText(it.goal.msg)
            (findViewById(ResourceIds.Id.text) as EditText).setSelection((findViewById(ResourceIds.Id.text) as EditText).length())
            editing = true
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.create_goal_toolbar, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_send -> {
                saveGoal()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * While editing, leaving the screen saves the current text, so an edit is kept even without
     * pressing send.
     */
    override fun onPause() {
        super.onPause()
        if (editing) {
            saveGoal()
        }
    }

    /**
     * Intent extra keys and flag values. Callers read them here, while only this class can set
     * them.
     */
    companion object {
        var positionKey = "position"
            private set

        var flagKey = "flag"
            private set

        @JvmStatic
        var createGoalKey = "CREATE_NEW_GOAL"
            private set

        @JvmStatic
        var updateGoalKey = "UPDATE_GOAL"
            private set
    }
}
