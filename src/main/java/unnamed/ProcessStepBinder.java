package unnamed;

import kotlin.Unit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ir.elrira.ghabzino.ui.fragment.home.HomeFragment;

/**
 * type 0 forwards to HomeFragment.scrollToSection. Every other type binds one verification step
 * row at position.
 */
public final class ProcessStepBinder implements UnaryFunction {
    public final int type;
    public final Object target;
    public final int position;

    public ProcessStepBinder(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        int position = this.position;
        Object target = this.target;
        switch (type) {
            case 0:
                return HomeFragment.scrollToSection((HomeFragment) target, position, (HomeItemBinding) obj);
            default:
                VerificationStepAdapter adapter = (VerificationStepAdapter) target;
                VerificationStepItemBinding binding = (VerificationStepItemBinding) obj;
                // getClass() rejects a null binding.
                binding.getClass();
                AppCompatTextView statusTextView = binding.statusTextView;
                View actionView = binding.actionView;
                AppCompatImageView checkImageView = binding.checkImageView;
                RelativeLayout rootLayout = binding.rootLayout;
                // position must be a valid index into adapter.items.
                AccessLevel accessLevel = (AccessLevel) adapter.items.get(position);
                binding.titleTextView.setText(accessLevel.getTitle());
                binding.summaryTextView.setText(accessLevel.getSummary());
                SideSheetEdge.loadImage(binding.iconImageView, accessLevel.getIcon(), null, 6);
                StepState state = adapter.stateAt(position);
                boolean isFirst = position == 0;
                boolean isLast = position == ArrayUtilKt.lastIndex(adapter.items);
                // Ordinals 0, 1 and 2 each choose a background and check icon. Any other ordinal
                // is treated as unreachable.
                int ordinal = state.ordinal();
                if (ordinal == 0) {
                    VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_stroke_radius_12_transparent, ColorResources.gray7, 0.75f);
                    checkImageView.setImageDrawable(ColorExtensions.getDrawable(binding, DrawableResources.background_checked));
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        WhenBranches.unreachable();
                        return null;
                    }
                    VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_radius_12, ColorResources.gray6, 0.75f);
                    checkImageView.setImageDrawable(ColorExtensions.getDrawable(binding, DrawableResources.background_check_disable));
                } else {
                    VerificationStepAdapter.applyBackground(rootLayout, DrawableResources.background_stroke_radius_12_transparent, ColorResources.color_primary, 1.0f);
                    checkImageView.setImageDrawable(ColorExtensions.getDrawable(binding, DrawableResources.background_check_enable));
                }
                // NONE is kept on the outer side of the first and last rows.
                ConnectorState nextConnector = ConnectorState.NONE;
                // Connectors depend on the neighbouring steps' states, so a state change also
                // needs the adjacent rows rebound.
                ConnectorState previousConnector = isFirst ? nextConnector : VerificationStepAdapter.connectorBetween(adapter.stateAt(position - 1), state);
                if (!isLast) {
                    nextConnector = VerificationStepAdapter.connectorBetween(state, adapter.stateAt(position + 1));
                }
                VerificationStepAdapter.applyConnector(binding.previousConnectorView, previousConnector);
                VerificationStepAdapter.applyConnector(binding.nextConnectorView, nextConnector);
                // The action is shown only for a completed step of type
                // "CivilRegistryVerification".
                ViewVisibility.setVisible(actionView, state == StepState.COMPLETED && NullSafeEquals.areEqual(accessLevel.getType(), "CivilRegistryVerification"));
                actionView.setOnClickListener(new ViewClickAction(10, adapter));
                // "InProcess" overrides the rule above: the action is hidden (8 = GONE) and the
                // status text is shown (0 = VISIBLE).
                if (NullSafeEquals.areEqual(accessLevel.getStatus(), "InProcess")) {
                    actionView.setVisibility(8);
                    statusTextView.setVisibility(0);
                    statusTextView.setText(accessLevel.getStatusShowName());
                } else {
                    statusTextView.setVisibility(8);
                }
                return Unit.INSTANCE;
        }
    }
}
