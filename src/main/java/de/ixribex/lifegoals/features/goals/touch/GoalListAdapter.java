/*
 * Shows a goal tree in a RecyclerView, one card per visible GoalListItem, indented by depth.
 * Adapter positions are indices into the visible elements; each handler converts them with
 * getAbsolutePosition before calling GoalViewModel to open, close, finish or edit a goal. A new
 * GoalList passed to setData is diffed against the current one with GoalListDiffCallback and
 * dispatched as fine-grained change notifications.
 */
package de.ixribex.lifegoals.features.goals.touch;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.res.ColorStateList;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norbertkozsir.goals.R;

import de.ixribex.lifegoals.features.createGoal.CreateOrEditGoalActivity;
import de.ixribex.lifegoals.features.goals.GoalViewModel;
import de.ixribex.lifegoals.logging.UiUtilsKt;
import de.ixribex.lifegoals.model.goalList.GoalList;
import de.ixribex.lifegoals.model.goalList.impl.GoalListItem;

public class GoalListAdapter extends RecyclerView.Adapter<GoalListAdapter.GoalViewHolder> {

    /**
     * Visible position shown with full text; any other row gets shortened text. Starts at -1,
     * which matches no row.
     */
    private int expandedPosition = -1;
    private GoalList list;
    private RecyclerView recyclerView;
    /**
     * Row view of the last tapped card, recorded before the edit screen is opened and exposed
     * through getClickedElement.
     */
    private View clickedElement;
    GoalViewModel viewModel;

    public View getClickedElement() {
        return clickedElement;
    }

    public GoalListAdapter(GoalList list, GoalViewModel viewModel) {
        this.list = list;
        this.viewModel = viewModel;
    }


    /**
     * Holds one card's views and listeners; listeners are set once per holder and read
     * goalListItem and getAdapterPosition at click time, so they follow whichever goal the holder
     * was last bound to.
     */
    public class GoalViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private CardView card;
        private CheckBox checkBox;
        private ImageButton addButton;
        private ImageButton collapseButton;
        private boolean state_in_transition = false;
        /**
         * Guards against a second finish request from repeated checkbox taps; reset on each bind
         * because holders are recycled.
         */
        private boolean state_finished = false;
        private float oldY = 0;
        private GoalListItem goalListItem;
        private String fullMsg;


        public GoalViewHolder(final View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(R.id.card);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedElement = GoalViewHolder.this.itemView;
                    // getAdapterPosition is a visible index; the view model receives the absolute
                    // index in the full list, together with the update key.
                    viewModel.openCreateOrEditGoalActivity(list.getAbsolutePosition(getAdapterPosition()),
                            CreateOrEditGoalActivity.getUpdateGoalKey());
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    liftUp();
                    // Returning false leaves the long press unconsumed, so the lift animation
                    // starts without claiming the event.
                    return false;
                }
            });

            textView = (TextView) itemView.findViewById(R.id.goal_textView);

            addButton = (ImageButton) itemView.findViewById(R.id.goal_add);

            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A collapsed goal is opened before the create screen starts; an expanded one
                    // is left as is.
                    if (goalListItem.getCollapsed()) {
                        viewModel.openGoal(list.getAbsolutePosition(getAdapterPosition()));
                    }
                    viewModel.openCreateOrEditGoalActivity(list.getAbsolutePosition(getAdapterPosition()), CreateOrEditGoalActivity.getCreateGoalKey());
                }
            });

            collapseButton = (ImageButton) itemView.findViewById(R.id.goal_collapse);

            collapseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles: an expanded goal is closed, a collapsed one is opened.
                    if (!goalListItem.getCollapsed()) {

                        viewModel.closeGoal(list.getAbsolutePosition(getAdapterPosition()));
                    } else {
                        viewModel.openGoal(list.getAbsolutePosition(getAdapterPosition()));
                    }
                }
            });

            checkBox = (CheckBox) itemView.findViewById(R.id.goal_check);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    UiUtilsKt.logDebug("clicked finish");
                    if (!state_finished) {
                        state_finished = true;
                        // The finish call runs 100 ms after the tap, and the position is read when
                        // it runs, not at tap time.
                        checkBox.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewModel.finishGoal(list.getAbsolutePosition(getAdapterPosition()));
                            }
                        }, 100);
                    }

                }
            });
        }

        private void setDepth(int depth) {
            // Left padding grows 80 px per level, e.g. depth 2 gives 160 px; the other sides stay
            // at 8 px.
            itemView.setPadding(depth * 80, 8, 8, 8);
        }

        /**
         * Resets all per-row state because a recycled holder may carry a previous goal's checkbox
         * state and finished flag.
         */
        public void bindGoal(GoalListItem goalListItem, boolean leaf, final int position) {
            this.goalListItem = goalListItem;
            setDepth(goalListItem.getDepth());
            String msg = goalListItem.getGoal().getMsg();
            this.state_finished = false;
            boolean expand = position == expandedPosition;
            // fullMsg keeps the unshortened text even when the row shows a shortened one.
            fullMsg = msg;
            if (!expand) {
                msg = UiUtilsKt.shortenText(msg);
            }

            final int contrastColor = UiUtilsKt.getContrastColor(goalListItem.getGoal().getColor());
            textView.setText(msg);
            checkBox.setChecked(false);
            textView.setTextColor(contrastColor);

            // Both the checked and the default state map to the same contrast color, so the
            // checkbox tint does not change when checked.
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{}                    // default
            };
            int[] colors = new int[]{
                    contrastColor,
                    contrastColor
            };

            CompoundButtonCompat.setButtonTintList(checkBox, new ColorStateList(states, colors));

            // Leaf rows show the finish checkbox; other rows show the collapse toggle in its
            // place, with INVISIBLE keeping the layout size.
            if (leaf) {
                collapseButton.setVisibility(View.INVISIBLE);
                checkBox.setVisibility(View.VISIBLE);
            } else {
                collapseButton.setVisibility(View.VISIBLE);
                checkBox.setVisibility(View.INVISIBLE);
            }

            addButton.setColorFilter(contrastColor);
            card.setCardBackgroundColor(goalListItem.getGoal().getColor());

            // Arrow-down icon marks an expanded goal, arrow-up a collapsed one.
            if (!goalListItem.getCollapsed()) {
                collapseButton.setImageResource(R.drawable.ic_keyboard_arrow_down);
            } else {
                collapseButton.setImageResource(R.drawable.ic_keyboard_arrow_up);
            }
            collapseButton.setColorFilter(contrastColor);
        }


        public void liftDown() {
            // Loads the lift_down animator set and plays it on the card; liftUp does the same with
            // lift_up.
            AnimatorSet set = (AnimatorSet) AnimatorInflater
                    .loadAnimator(itemView.getContext(),
                            R.animator.lift_down);
            set.setTarget(card);
            set.start();
        }

        public void liftUp() {
            AnimatorSet set = (AnimatorSet) AnimatorInflater
                    .loadAnimator(itemView.getContext(),
                            R.animator.lift_up);
            set.setTarget(card);
            set.start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public GoalListAdapter.GoalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.item_goal, parent, false);
        return new GoalViewHolder(itemView);
    }

    @Override public void onBindViewHolder(final GoalViewHolder holder, final int position) {

        // position is a visible index, while isLeave takes an absolute one, hence the conversion.
        GoalListItem item = this.list.getVisibleElement(position);

        holder.bindGoal(item, list.isLeave(list.getAbsolutePosition(position)), position);
    }

    @Override
    public int getItemCount() {
        return list.getNumberOfVisibleElements();
    }

    public void setData(GoalList list) {
        // The diff runs against the old list before the field is replaced; dispatching after the
        // swap means any rebinding triggered by the notifications reads the new list.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GoalListDiffCallback(this.list, list));
        this.list = list;
        diffResult.dispatchUpdatesTo(this);
    }
}
