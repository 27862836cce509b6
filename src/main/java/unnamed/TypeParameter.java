/*
 * Classifier for a type parameter that exposes its owning container, name and upper bounds.
 */
package unnamed;

import java.util.List;

public interface TypeParameter extends Classifier {
   DeclarationContainer getContainer();

   String getName();

   List getUpperBounds();
}
