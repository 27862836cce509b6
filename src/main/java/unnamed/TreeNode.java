/*
 * Tree node that adds a child list and a label to the name and parent kept by NamedNode; it stores
 * the given list itself.
 */
package unnamed;

import java.util.ArrayList;

public final class TreeNode extends NamedNode {
   public final ArrayList children;
   public final String label;

   public TreeNode(String name, TreeNode parent, ArrayList children, String label) {
      super(name, parent);
      this.children = children;
      this.label = label;
   }
}
