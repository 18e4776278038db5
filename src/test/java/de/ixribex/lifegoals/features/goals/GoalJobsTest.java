/*
 * Drives the goal app end to end under Robolectric, using MainActivity as a user would. Each test
 * seeds the default shared preferences with a Gson list under the key "list", then starts
 * MainActivity with the choreographer paused. It clicks, types and drags, then checks both the
 * shown rows and the list read back from preferences. Editor and settings screens are built from
 * the Intent that MainActivity fired, and MainActivity is paused and restarted around them by
 * hand. Time moves only through idle(), so animations, snackbars and confetti advance by the
 * stated milliseconds.
 */
package de.ixribex.lifegoals.features.goals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.github.jinatonic.confetti.ConfettiView;
import com.google.gson.Gson;
import com.norbertkozsir.goals.R;

import de.ixribex.lifegoals.ResourceIds;
import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity;
import de.ixribex.lifegoals.features.settings.AnimationSettings;
import de.ixribex.lifegoals.features.settings.MySettingsActivity;
import de.ixribex.lifegoals.logging.UiUtilsKt;
import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.Goal;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;
import de.ixribex.lifegoals.model.repository.prefs.SharedPrefsDataManager;
import de.ixribex.lifegoals.model.repository.prefs.SharedPrefsGoalListRepository;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 1 to 9, driven from MainActivity as a person would. */
@RunWith(RobolectricTestRunner.class)
public class GoalJobsTest {

    /**
     * Red is dark enough that a card in it gets white text, and yellow is light enough for black
     * text, as the first test asserts.
     */
    static final int RED = Color.parseColor("#B71C1C");
    static final int YELLOW = Color.parseColor("#FFEB3B");

    /**
     * main is set by start() and editor by openEditor(); type() and backToList() need editor to be
     * set.
     */
    ActivityController<MainActivity> main;
    ActivityController<CreateOrEditGoalActivity> editor;

    /** The view model factory is a process-wide singleton holding the first test's application. */
    @After
    public void forgetApplication() {
        // The field is private and static, so reflection is the only way to reset it;
        // listIsKeptWhenMainActivityPauses also calls this in the middle of a test before its
        // second start().
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    /**
     * store() and stored() both use these default preferences, so a test seeds and reads back the
     * same data that the app loads and saves.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The goal is created unfinished, and the id is passed in so that ids follow the order in
     * which the items are stored.
     */
    static GoalListItem item(int depth, boolean collapsed, String msg, int color, int id) {
        return new GoalListItem(depth, collapsed, new Goal(msg, null, false, color), id);
    }

    static void store(GoalListItem... items) {
        // commit() writes synchronously, so the JSON is in place before start() lets MainActivity
        // read it.
        prefs().edit().putString("list", new Gson().toJson(Arrays.asList(items))).commit();
    }

    static GoalList stored() {
        // A new repository is built on each call, so the result is what the preferences hold now
        // and not any list held in memory.
        return new SharedPrefsGoalListRepository(new Gson(), new SharedPrefsDataManager(prefs(), "list")).getGoalList();
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task that is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Frames come only as the test moves the clock, so animations don't run on by themselves. */
    void start() {
        ShadowChoreographer.setPaused(true);
        // setup() runs create, start, resume and visible; the idle(50) that follows lets posted
        // startup work reach the list.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(50);
    }

    RecyclerView list() {
        return main.get().findViewById(R.id.recyclerView);
    }

    View row(int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound view, so row()
        // throws NullPointerException for a row that is not laid out.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position) {
        // Returns the text the card shows, which is the shortened message; for example "Swim"
        // appears as "Swim " with a trailing space.
        return ((TextView) row(position).findViewById(R.id.goal_textView)).getText().toString();
    }

    void click(int position, int viewId) {
        row(position).findViewById(viewId).performClick();
        // 200 ms lets the click's list change and its animation settle before the next check.
        idle(200);
    }

    /** Opens the screen that MainActivity started; MainActivity pauses first, as on a device. */
    CreateOrEditGoalActivity openEditor() {
        // getNextStartedActivity removes the Intent it returns, so each activity start is seen
        // only once.
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CreateOrEditGoalActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        // The editor is built from the very Intent that MainActivity sent, so its "position" and
        // "flag" extras are the ones under test.
        editor = Robolectric.buildActivity(CreateOrEditGoalActivity.class, intent).setup();
        return editor.get();
    }

    void type(String text) {
        EditText field = editor.get().findViewById(ResourceIds.Id.text);
        // Only fills the field; the tests save through the send menu item or a back press.
        field.setText(text);
    }

    /** The editor has finished: it goes away and MainActivity comes back. */
    void backToList() {
        assertTrue(editor.get().isFinishing());
        editor.pause().stop().destroy();
        // restart() and resume() give MainActivity the restart, start and resume calls, and the
        // idle that follows lets it show what the editor changed.
        main.restart().resume();
        idle(50);
    }

    /** Counts the confetti views that are added over the list. */
    int[] countConfetti() {
        // An array, so the anonymous listener can raise the count and the caller can read the live
        // value after later idles.
        final int[] bursts = {0};
        ((ViewGroup) main.get().findViewById(R.id.container)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Only ConfettiView children are counted; other views added to the container leave
                // the count as it is.
                bursts[0] += child instanceof ConfettiView ? 1 : 0;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return bursts;
    }

    @Test
    public void goalListShowsStoredGoalsAsCards() {
        // The first message is long enough to be shortened, and the second item is a depth-1 child
        // of it.
        store(item(0, false, "Learn to sail well enough to cross the open sea", RED, 0),
                item(1, false, "Boat licence", YELLOW, 1));
        start();

        assertEquals(2, list().getAdapter().getItemCount());
        // Whole words that fit are kept, followed by " ..."; UiUtilsTest checks the same rule on
        // shortenText directly.
        assertEquals("Learn to sail well enough to  ...", text(0));
        assertEquals(RED, ((CardView) row(0).findViewById(R.id.card)).getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.WHITE, ((TextView) row(0).findViewById(R.id.goal_textView)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) row(1).findViewById(R.id.goal_textView)).getCurrentTextColor());
        assertEquals(0, row(0).getPaddingLeft());
        // The depth-0 row has no left padding and the depth-1 row has 80 px.
        assertEquals(80, row(1).getPaddingLeft());
        // The parent row shows the collapse arrow and hides the check button, while the leaf row
        // shows the check and hides the arrow.
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.goal_collapse).getVisibility());
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.goal_check).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.goal_check).getVisibility());
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.goal_collapse).getVisibility());
    }

    @Test
    public void nothingStoredGivesAnEmptyList() {
        start();
        assertEquals(0, list().getAdapter().getItemCount());
    }

    @Test
    public void addTopGoalFromToolbar() {
        start();
        shadowOf(main.get()).clickMenuItem(R.id.action_add);
        CreateOrEditGoalActivity screen = openEditor();
        // The toolbar add sends position -1, which SimpleGoalListTest shows getAbsolutePosition
        // maps to the end of the list.
        assertEquals(-1, screen.getIntent().getIntExtra("position", 0));
        assertEquals("CREATE_NEW_GOAL", screen.getIntent().getStringExtra("flag"));
        type("Run a marathon");
        shadowOf(screen).clickMenuItem(R.id.action_send);
        backToList();

        String[] topColors = main.get().getResources().getStringArray(R.array.topColors);
        // The first goal made takes the first entry of the top color rotation.
        assertEquals(Color.parseColor(topColors[0]), stored().getElement(0).getGoal().getColor());
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Run a marathon ", text(0));

        shadowOf(main.get()).clickMenuItem(R.id.action_add);
        openEditor();
        type("Never saved");
        // A back press on a new goal discards it, so one goal is still stored and shown; for an
        // edited goal, a back press keeps the change (see editGoalByTappingItsCard).
        editor.get().onBackPressed();
        backToList();
        assertEquals(1, stored().getCompleteList().size());
        assertEquals(1, list().getAdapter().getItemCount());
    }

    @Test
    public void addSubGoalOpensCollapsedParentAndPlacesChildAfterItsSubtree() {
        // Parent is collapsed, so only Parent and Next are shown (2 rows), while the hidden Child
        // still sits at complete index 1.
        store(item(0, true, "Parent", RED, 0), item(1, false, "Child", RED, 1), item(0, false, "Next", YELLOW, 2));
        start();
        assertEquals(2, list().getAdapter().getItemCount());
        click(0, R.id.goal_add);
        CreateOrEditGoalActivity screen = openEditor();
        assertEquals(0, screen.getIntent().getIntExtra("position", -1));
        type("Second child");
        shadowOf(screen).clickMenuItem(R.id.action_send);
        backToList();

        GoalList goals = stored();
        // In the complete list the new child lands at index 2, after Parent's existing Child and
        // before Next, so it follows the whole subtree.
        assertEquals("Second child", goals.getElement(2).getGoal().getMsg());
        assertEquals(1, goals.getElement(2).getDepth());
        float[] parent = new float[3];
        float[] child = new float[3];
        android.support.v4.graphics.ColorUtils.colorToHSL(RED, parent);
        android.support.v4.graphics.ColorUtils.colorToHSL(goals.getElement(2).getGoal().getColor(), child);
        // The child's color is the parent's red with HSL lightness raised by 0.06 and saturation
        // kept, the same rule GoalColorProviderTest checks for lighten.
        assertEquals(parent[2] + 0.06f, child[2], 0.01f);
        assertEquals(parent[1], child[1], 0.01f);
        // Four rows show because adding under the collapsed Parent also opened it: Parent, Child,
        // Second child and Next.
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("Second child ", text(2));
    }

    @Test
    public void editGoalByTappingItsCard() {
        store(item(0, false, "Read more", RED, 0), item(0, false, "Swim", YELLOW, 1));
        start();
        // Tapping the card itself, not one of its buttons, opens the editor for that goal with the
        // UPDATE_GOAL flag.
        row(1).performClick();
        idle(50);
        CreateOrEditGoalActivity screen = openEditor();
        assertEquals("UPDATE_GOAL", screen.getIntent().getStringExtra("flag"));
        EditText field = screen.findViewById(ResourceIds.Id.text);
        assertEquals("Swim", field.getText().toString());
        assertEquals(YELLOW, ((android.graphics.drawable.ColorDrawable) screen.findViewById(ResourceIds.Id.toolbar2).getBackground()).getColor());
        // The editor toolbar takes the goal's color, and the status bar takes the darkened version
        // of it.
        assertEquals(UiUtilsKt.darkenColor(YELLOW), screen.getWindow().getStatusBarColor());
        type("Swim a mile");
        screen.onBackPressed();
        backToList();

        assertEquals("Swim a mile", stored().getElement(1).getGoal().getMsg());
        // The color and the count are unchanged, so the edit replaced the message in place rather
        // than adding a goal.
        assertEquals(YELLOW, stored().getElement(1).getGoal().getColor());
        assertEquals(2, stored().getCompleteList().size());
        assertEquals("Swim a mile ", text(1));
    }

    @Test
    public void draggingTheEditorToolbarDownClosesIt() {
        store(item(0, false, "Read more", RED, 0));
        start();
        row(0).performClick();
        idle(50);
        CreateOrEditGoalActivity screen = openEditor();
        View toolbar = screen.findViewById(ResourceIds.Id.toolbar2);
        long now = SystemClock.uptimeMillis();
        toolbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        toolbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 200, 0));
        // After a move to y 200 the container is shifted down by 200 and the screen stays open;
        // the further move to 320 finishes it, so the closing distance lies between those two.
        assertEquals(200f, screen.findViewById(ResourceIds.Id.container).getTranslationY(), 0f);
        assertTrue(!screen.isFinishing());
        toolbar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 320, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishingALeafOffersUndoAndShowsConfetti() {
        store(item(0, false, "Buy a boat", RED, 0), item(0, false, "Sail", YELLOW, 1));
        start();
        // The listener is installed before the click, so bursts started by the click are counted.
        int[] bursts = countConfetti();
        click(0, R.id.goal_check);

        // Finishing a leaf removes it from the list at once and shows a snackbar naming it, with
        // an undo action.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Sail ", text(0));
        TextView message = main.get().findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("\"Buy a boat\" deleted", message.getText().toString());
        main.get().findViewById(android.support.design.R.id.snackbar_action).performClick();
        // The second of idling lets the confetti run; 9 ConfettiView additions are expected over
        // it, and undo has brought the goal back as the first row.
        idle(1000);
        assertEquals(9, bursts[0]);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Buy a boat ", text(0));

        // Leaving the list while bursts are still pending.
        click(0, R.id.goal_check);
        // No assertion follows: the test passes if bursts still due after the destroy run or are
        // dropped without an exception.
        main.pause().stop().destroy();
        idle(1000);
    }

    @Test
    public void collapseAndExpandAParent() {
        store(item(0, false, "Parent", RED, 0), item(1, false, "Child", RED, 1));
        start();
        ImageButton arrow = row(0).findViewById(R.id.goal_collapse);
        // getCreatedFromResId shows which drawable the arrow holds: down while open, up once
        // collapsed.
        assertEquals(R.drawable.ic_keyboard_arrow_down, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        click(0, R.id.goal_collapse);
        assertEquals(1, list().getAdapter().getItemCount());
        // The row is looked up again because the adapter may bind a different view to position 0
        // after the change.
        arrow = row(0).findViewById(R.id.goal_collapse);
        assertEquals(R.drawable.ic_keyboard_arrow_up, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        click(0, R.id.goal_collapse);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Child ", text(1));
    }

    /** Long-presses a card, then drags it in small steps up past the top of another card. */
    void drag(int from, int to) {
        RecyclerView list = list();
        // The touch starts at the middle of the source card and ends half a card height above the
        // top of the target card, so the dragged card's centre passes the target's top edge.
        float y = row(from).getTop() + row(from).getHeight() / 2f;
        float target = row(to).getTop() - row(from).getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        // Holding still for a second turns the press into the long press that starts the drag.
        idle(1000);
        // Twenty equal steps, 20 ms apart, let the list see the drag pass through intermediate
        // positions instead of one jump.
        for (int step = 1; step <= 20; step++) {
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, 20, y + (target - y) * step / 20, 0));
            idle(20);
        }
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, 20, target, 0));
        // ACTION_UP ends the drag, and 500 ms lets the drop animation finish.
        idle(500);
    }

    @Test
    public void draggingACardSwapsSubtreesOfTheSameDepth() {
        store(item(0, false, "A", RED, 0), item(1, false, "A1", RED, 1), item(0, false, "B", YELLOW, 2));
        start();
        // Dragging B above A moves A together with its child A1 below B.
        drag(2, 0);
        assertEquals("B ", text(0));
        assertEquals("A ", text(1));
        assertEquals("A1 ", text(2));

        // Row 2 is now A1 at depth 1 and row 0 is B at depth 0; a swap needs equal depth, so the
        // order stays as it was.
        drag(2, 0);
        assertEquals("B ", text(0));
        assertEquals("A ", text(1));
        assertEquals("A1 ", text(2));
    }

    @Test
    public void settingsSwitchTurnsConfettiOff() {
        store(item(0, false, "Buy a boat", RED, 0));
        start();
        shadowOf(main.get()).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<MySettingsActivity> settings = Robolectric.buildActivity(MySettingsActivity.class, intent).setup();
        idle(50);
        PreferenceFragment fragment = (PreferenceFragment) settings.get().getFragmentManager().findFragmentById(R.id.fragment2);
        // The switch is stored under the key "animation" and starts checked.
        SwitchPreference animation = (SwitchPreference) fragment.findPreference("animation");
        assertTrue(animation.isChecked());
        ListView rows = fragment.getView().findViewById(android.R.id.list);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        // A row with positive height and a shown title means the switch is really laid out on the
        // settings screen.
        assertTrue(row.getHeight() > 0);
        TextView title = row.findViewById(android.R.id.title);
        assertEquals(settings.get().getString(R.string.pref_animation), title.getText().toString());
        assertTrue(title.isShown());
        // Clicking the list row toggles the switch as a tap would, and AnimationSettings then
        // reads it as off.
        rows.performItemClick(row, 0, 0);
        assertFalse(animation.isChecked());
        assertFalse(new AnimationSettings(settings.get()).isAnimationEnabled());
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        main.restart().resume();

        int[] bursts = countConfetti();
        click(0, R.id.goal_check);
        idle(1000);
        // Finishing the only goal still removes it, but with animation off no confetti view is
        // added.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(0, bursts[0]);
    }

    @Test
    public void listIsKeptWhenMainActivityPauses() {
        store(item(0, false, "Parent", RED, 0), item(1, false, "Child", RED, 1));
        start();
        click(0, R.id.goal_collapse);
        main.pause().stop().destroy();
        // Called by hand because the second start() in this same test needs a fresh view-model
        // factory.
        forgetApplication();
        // The collapsed state is already saved by the time MainActivity has been destroyed.
        assertTrue(stored().getElement(0).getCollapsed());

        start();
        // A new MainActivity reads the collapsed state back, so only Parent shows.
        assertEquals(1, list().getAdapter().getItemCount());
        assertEquals("Parent ", text(0));
    }
}
