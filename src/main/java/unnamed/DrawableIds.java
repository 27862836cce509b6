/*
 * Static int drawable resource identifiers that other code reads by name.
 */
package unnamed;

public abstract class DrawableIds {
   public static int abc_vector_test = 2131231008;
   public static int ic_arrow_down = 2131231109;
   public static int ic_arrow_up = 2131231112;
   public static int ic_post_tracking = 2131231235;
}
