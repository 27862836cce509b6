package unnamed;

/**
 * The view-binding interface under the name these files use: getRoot() gives the layout's root.
 * It extends the interface's other names, so every binding serves under each of them.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding, k1.a_2, RowBinding {
}
