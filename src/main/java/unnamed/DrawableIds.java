package unnamed;

public abstract class DrawableIds {
   public static int abc_vector_test = 2131231008;
}
