/*
 * Draws the access levels as a vertical chain of step rows. stateAt makes each level COMPLETED,
 * CURRENT or LOCKED from its own status and the status it carries for the level before it.
 * bindItem hands each row to bindStep, which styles the row by that state. bindStep then picks the
 * connectors above and below the row by passing neighbouring states to connectorBetween, and sets
 * up the action and status views. The extraInfo list is shared by every row and feeds the bottom
 * sheet that a completed step's action opens.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import ir.elrira.ghabzino.R;
import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.bottomSheet.TypedErrorBottomSheet;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function3;

/**
 * The access levels as a column of steps: done, the one to do next, and the locked ones after it,
 * joined by connectors. The user-account screen knows it as AccessLevelsAdapter.
 */
public final class VerificationStepAdapter extends BaseItemAdapter<AccessLevel> {
    /**
     * bindStep branches on ordinal(): 0 is COMPLETED, 1 is CURRENT and 2 is LOCKED, so reordering
     * these constants would give states the wrong look.
     */
    public enum StepState { COMPLETED, CURRENT, LOCKED }

    /**
     * NONE is used only where a row has no neighbour on that side, at the list's first or last
     * row.
     */
    public enum ConnectorState { NONE, DONE, PENDING }

    public final BaseActivity activity;
    /** The verified details (civil registry) a completed step's action shows. */
    public final List<SummaryItem> extraInfo;

    public VerificationStepAdapter(BaseActivity activity, List<AccessLevel> items, List<SummaryItem> extraInfo) {
        // No row click listener is passed; the only click handled is the action view's.
        super(items, null, 0);
        this.activity = activity;
        this.extraInfo = extraInfo;
    }

    @Override
    public Function3 getBindingInflater() {
        // The cast turns the inflate method reference into the three-argument function that
        // BaseItemAdapter uses to inflate rows.
        return (Function3<LayoutInflater, ViewGroup, Boolean, VerificationStepItemBinding>) VerificationStepItemBinding::inflate;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        bindStep((VerificationStepItemBinding) holder.binding, position);
    }

    /** A level is done when its status says so, the next to do when the one before it is done. */
    public StepState stateAt(int position) {
        AccessLevel level = items.get(position);
        // The status must equal "Complete" exactly; Objects.equals makes a null status count as
        // not complete.
        if (Objects.equals(level.getStatus(), "Complete")) return StepState.COMPLETED;
        // The decision reads the level's own previous-level status, not the item before it in the
        // list. A pending level whose previous status is "Complete" is CURRENT; otherwise it is
        // LOCKED.
        return Objects.equals(level.getPreviousLevelStatus(), "Complete") ? StepState.CURRENT : StepState.LOCKED;
    }

    /** The line between two steps: done once the later one is reached. */
    public static ConnectorState connectorBetween(StepState previous, StepState next) {
        // COMPLETED then CURRENT gives DONE, COMPLETED then LOCKED gives PENDING, and CURRENT then
        // LOCKED gives PENDING.
        return previous == StepState.COMPLETED && next != StepState.LOCKED ? ConnectorState.DONE : ConnectorState.PENDING;
    }

    public static void applyConnector(View view, ConnectorState state) {
        // INVISIBLE keeps the connector's space in the layout while hiding it.
        view.setVisibility(state == ConnectorState.NONE ? View.INVISIBLE : View.VISIBLE);
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), state == ConnectorState.DONE ? ColorResources.color_primary : ColorResources.gray6));
    }

    /** The row's background with its outline in the colour resource strokeColor, at alpha. */
    public static void applyBackground(View view, int background, int strokeColor, float alpha) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), background);
        if (drawable != null) {
            // mutate() stops the stroke change from reaching other views that share this
            // drawable's state.
            drawable = drawable.mutate();
            if (drawable instanceof GradientDrawable) {
                // The stroke is one dp in whole pixels; for example, a density of 2.75 rounds to 3
                // px.
                int width = Math.round(view.getResources().getDisplayMetrics().density);
                ((GradientDrawable) drawable).setStroke(width, ContextCompat.getColor(view.getContext(), strokeColor));
            }
        }
        view.setBackground(drawable);
        view.setAlpha(alpha);
    }

    private void showExtraInfo(AccessLevel accessLevel) {
        StringBuilder text = new StringBuilder();
        if (extraInfo != null) {
            for (SummaryItem item : extraInfo) {
                // A newline goes before every entry but the first, so two entries give "A: x\nB:
                // y". A null value prints as empty, and a null or empty list gives an empty
                // message.
                if (text.length() > 0) text.append('\n');
                text.append(item.getKey()).append(": ").append(item.getValue() == null ? "" : item.getValue());
            }
        }
        new TypedErrorBottomSheet(activity, accessLevel.getTitle(), text.toString(), null).show();
    }

    public void bindStep(VerificationStepItemBinding binding, int position) {
        VerificationStepAdapter adapter = this;
        binding.getClass();
        AppCompatTextView statusTextView = binding.statusTextView;
        View actionView = binding.actionView;
        AppCompatImageView checkImageView = binding.checkImageView;
        RelativeLayout rootLayout = binding.rootLayout;
        AccessLevel accessLevel = (AccessLevel) adapter.items.get(position);
        binding.titleTextView.setText(accessLevel.getTitle());
        binding.summaryTextView.setText(accessLevel.getSummary());
        ScreenHelpersKt.loadImage(binding.iconImageView, accessLevel.getIcon());
        StepState state = adapter.stateAt(position);
        boolean isFirst = position == 0;
        boolean isLast = position == adapter.items.size() - 1;
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            // A completed row is faded to 0.75 alpha with a gray7 outline and the checked image.
            VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_stroke_radius_12_transparent, ColorResources.gray7, 0.75f);
            checkImageView.setImageDrawable(ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.background_checked));
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                return;
            }
            VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_radius_12, ColorResources.gray6, 0.75f);
            checkImageView.setImageDrawable(ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.background_check_disable));
        } else {
            // The current row alone is fully opaque, with a primary-colour outline.
            VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_stroke_radius_12_transparent, ColorResources.color_primary, 1.0f);
            checkImageView.setImageDrawable(ContextCompat.getDrawable(rootLayout.getContext(), R.drawable.background_check_enable));
        }
        ConnectorState nextConnector = ConnectorState.NONE;
        // The first row gets no upper connector and the last no lower one, so a single-row list
        // shows neither.
        ConnectorState previousConnector = isFirst ? nextConnector : VerificationStepAdapter.connectorBetween(adapter.stateAt(position - 1), state);
        if (!isLast) {
            nextConnector = VerificationStepAdapter.connectorBetween(state, adapter.stateAt(position + 1));
        }
        VerificationStepAdapter.applyConnector(binding.previousConnectorView, previousConnector);
        VerificationStepAdapter.applyConnector(binding.nextConnectorView, nextConnector);
        // The action is shown only for a completed level of type "CivilRegistryVerification".
        ViewVisibility.setVisible(actionView, state == StepState.COMPLETED && Objects.equals(accessLevel.getType(), "CivilRegistryVerification"));
        // The listener is set on every bind so that a recycled row opens its own level's details.
        actionView.setOnClickListener(v -> showExtraInfo(accessLevel));
        // An "InProcess" level hides the action even if it was shown above and shows its status
        // name instead. Here 8 is View.GONE and 0 is View.VISIBLE.
        if (Objects.equals(accessLevel.getStatus(), "InProcess")) {
            actionView.setVisibility(8);
            statusTextView.setVisibility(0);
            statusTextView.setText(accessLevel.getStatusShowName());
        } else {
            statusTextView.setVisibility(8);
        }
    }
}
