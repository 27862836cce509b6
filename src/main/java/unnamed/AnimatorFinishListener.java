/*
 * Waits for an animation to end with end type 0, then removes itself from the owner's holder
 * listener list and posts a new AnimationStarter to the owner with the same position, holder,
 * interpolator, duration and callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.animation.TimeInterpolator;

import java.util.ArrayList;

public final class AnimatorFinishListener extends AnimationListenerBase {
  public final AnimatedContainer owner;
  public final int position;
  public final ActivityHelper holder;
  public final TimeInterpolator interpolator;
  public final int duration;
  public final Function0 info;

  public AnimatorFinishListener(AnimatedContainer owner, int pos, ActivityHelper holder, TimeInterpolator it, int duration, Function0 info) {
    this.owner = owner;
    this.position = pos;
    this.holder = holder;
    this.interpolator = it;
    this.duration = duration;
    this.info = info;
  }

  @Override
  public final void onAnimationEnd(int endType) {
    // Any nonzero end type returns early and leaves this listener registered.
    if (endType != 0) {
      return;
    }

    AnimatedContainer owner = this.owner;
    // While the owner reports busy, nothing is posted and the listener stays in the list, so a
    // later end event can still trigger the start.
    if (owner.isBusy()) {
      return;
    }

    ((ArrayList) owner.holder.listeners).remove(this);

    owner.post(new AnimationStarter(owner, this.position, this.holder, this.interpolator, this.duration, this.info));
  }
}
