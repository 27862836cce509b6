package unnamed;

/**
 * Another name of the view-binding interface, the bound of the fragments' and sheets' bindings.
 */
public interface u76 extends androidx.viewbinding.ViewBinding {
}
