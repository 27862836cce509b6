package k1;

/**
 * Another name of the view-binding interface, the bound of the older screens' bindings.
 */
public interface a_2 extends androidx.viewbinding.ViewBinding {
}
