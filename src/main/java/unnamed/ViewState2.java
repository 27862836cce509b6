/*
 * A plain mutable holder for a view's enabled, selected and visible flags and its index.
 */
package unnamed;

public final class ViewState2 {
   public boolean enabled;
   public int index;
   public boolean selected;
   public boolean visible;
}
