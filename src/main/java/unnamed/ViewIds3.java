/*
 * Two named integer constants, kept in non-final static fields that any code may reassign.
 */
package unnamed;

public abstract class ViewIds3 {

    public static int report_drawn = 2131362787;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363129;
}
