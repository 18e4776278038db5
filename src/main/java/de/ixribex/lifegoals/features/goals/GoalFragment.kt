/*
 * Shows the goal list in a RecyclerView and reacts to events from the shared GoalViewModel: an
 * undo snackbar after a deletion, timed confetti bursts, and the start of the create-or-edit
 * screen. The view model is taken from the activity's provider, so it holds the list while the
 * fragment only renders it. onCreateView builds an adapter around an empty list and registers the
 * event observers. The list data arrives in onResume, which asks the view model to reload it.
 */
package de.ixribex.lifegoals.features.goals

import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.Snackbar
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.jinatonic.confetti.ConfettiManager
import com.github.jinatonic.confetti.ConfettiSource
import com.github.jinatonic.confetti.ConfettoGenerator
import com.github.jinatonic.confetti.Utils
import com.github.jinatonic.confetti.confetto.BitmapConfetto
import com.norbertkozsir.goals.R
import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity
import de.ixribex.lifegoals.features.goals.touch.GoalListAdapter
import de.ixribex.lifegoals.features.goals.touch.GoalTouchCallback
import de.ixribex.lifegoals.logging.logDebug
import de.ixribex.lifegoals.model.goalList.impl.SimpleGoalList
import java.util.ArrayList
import java.util.Random

class GoalFragment : Fragment() {

    /**
     * Scoped to the host activity, so anything asking that activity's provider for GoalViewModel
     * gets this same instance.
     */
    val viewModel: GoalViewModel by lazy {
        ViewModelProviders.of(activity).get(GoalViewModel::class.java)
    }

    var adapter: GoalListAdapter? = null
    var goalListItemLiveData: LiveData<List<Any>>? = null


    companion object {
        fun newInstance(param1: String, param2: String): GoalFragment {
            return GoalFragment()
        }
    }

    /**
     * Fires numberCalls + 1 bursts, because 0..numberCalls includes both ends, spaced 100 ms
     * apart; the 8 sent by the view model gives 9 bursts at 0, 100, …, 800 ms. Each burst starts
     * at a random point inside the container and emits 100 confetti at once over an emission
     * lasting 1100 ms.
     */
    fun generateConfetto(numberCalls: Int) {
        val rand = Random()
        for (i in 0..numberCalls) {
            Handler().postDelayed({
                // A burst that comes after the fragment's view is gone is dropped.
                val view = view ?: return@postDelayed
                val startXValue = rand.nextInt(view.findViewById<ViewGroup>(R.id.container).width)
                val randomYValue = rand.nextInt(view.findViewById<ViewGroup>(R.id.container).height)
                val source = ConfettiSource(startXValue, randomYValue)
                val container = view.findViewById<ViewGroup>(R.id.container)
                val bitmaps = Utils.generateConfettiBitmaps(
                        intArrayOf(
                                Color.parseColor("#F44336"),
                                Color.parseColor("#FFEB3B"),
                                Color.parseColor("#3F51B5"),
                                Color.parseColor("#4CAF50")
                        ), 20
                )
                val numBitmaps = bitmaps.size

                ConfettiManager(context,
                        BitmapConfettoGenerator(bitmaps, numBitmaps),
                        source,
                        container
                ).setEmissionDuration(1100L)
                        .setNumInitialCount(100)
                        .setVelocityX(0f, 500f)
                        .setVelocityY(0f, 500f)
                        .enableFadeOut(Utils.getDefaultAlphaInterpolator())
                        .setInitialRotation(180, 180)
                        .setRotationalAcceleration(360f, 180f)
                        .setTargetRotationalVelocity(360f)
                        .animate()

            }, (i * 100).toLong())
        }
    }

    /**
     * Hands out a random bitmap per confetto; numBitmaps bounds the random index, so it must not
     * exceed bitmaps.size.
     */
    private class BitmapConfettoGenerator (private val bitmaps: List<Bitmap>, private val numBitmaps: Int) : ConfettoGenerator {

        override fun generateConfetto(random: Random): BitmapConfetto {
            return BitmapConfetto(bitmaps[random.nextInt(numBitmaps)])
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater!!.inflate(R.layout.fragment_goal, container, false)

        // The adapter starts on an empty SimpleGoalList and gets real data only through setData in
        // onResume.
        adapter = GoalListAdapter(SimpleGoalList(ArrayList()), viewModel)

        (view.findViewById(R.id.recyclerView) as RecyclerView).also { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            ItemTouchHelper(GoalTouchCallback(viewModel)).attachToRecyclerView(recyclerView) //attach touch callback to recyclerview
        }

        // These observers are tied to the fragment's lifecycle, so they receive events only while
        // it is at least started and are removed when it is destroyed.
        viewModel.undoObservable.observe(this, UndoSnackbarObserver(this, view))
        viewModel.confettiObservable.observe(this, Observer { number ->
            number?.let {
                generateConfetto(number)
            }
        })
        // The pair holds a list position and a flag string, both forwarded unchanged as intent
        // extras.
        viewModel.observableStartGoal.observe(this, Observer { pair ->
            pair?.let {
                startCreateGoalActivity(pair.first, pair.second)
            }
        })
        return view
    }

    /**
     * Shows the finished goal's text in quotes in a long snackbar on the container, with an Undo
     * action that calls back into the view model.
     */
    private class UndoSnackbarObserver(private val fragment: GoalFragment, private val view: View) : Observer<String>{

        override fun onChanged(s: String?) {
            logDebug("before")
            s?.let {
                logDebug("one")
                val snackbar = Snackbar.make(view.findViewById(R.id.container),"\"$s\" deleted", Snackbar.LENGTH_LONG)
                snackbar.setAction(R.string.undo_string, UndoClickListener(this))
                snackbar.show()
            }
        }

        /**
         * undoLastAction restores the position the view model recorded last, which is not tied to
         * the text this snackbar showed.
         */
        private class UndoClickListener(private val observer: UndoSnackbarObserver) : View.OnClickListener {
            override fun onClick(v: View?) {
                observer.fragment.viewModel.undoLastAction()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // getGoalTree reloads the list from the repository on every resume, and the adapter
        // receives it. The observer of the previous resume is removed, so only one stays.
        viewModel.liveTreeList.removeObservers(this)
        viewModel.getGoalTree().observe(this, Observer { tree ->
            tree?.let{
                adapter?.setData(it.copy())
            }
        })
    }

    /**
     * Passes the position and flag as extras. If the adapter recorded a clicked element view, that
     * view is shared under the transition name "card". Otherwise, including while the adapter is
     * still null, the activity starts without a transition.
     */
    fun startCreateGoalActivity(position: Int, flag: String) {

        val intent: Intent = Intent(activity, CreateOrEditGoalActivity::class.java).apply {
            putExtra(CreateOrEditGoalActivity.positionKey, position)
            putExtra(CreateOrEditGoalActivity.flagKey, flag)
        }

        if (adapter?.clickedElement == null) activity.startActivity(intent)
        else {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity,
                adapter?.clickedElement,
                "card"
            )

            ContextCompat.startActivity(context, intent, options.toBundle())
        }
    }
}
