/*
 * Callback that branches on type. With 0, it scrolls the home fragment to a section for the given
 * binding and position and returns that result. Any other value makes a verification step adapter
 * bind the step at the position, and it returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import ir.elrira.ghabzino.ui.fragment.home.HomeFragment;

public final class ProcessStepBinder implements UnaryFunction {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * The parameter order is position, type, target, which differs from the field order.
     */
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
                ((VerificationStepAdapter) target).bindStep((VerificationStepItemBinding) obj, position);
                return Unit.INSTANCE;
        }
    }
}
