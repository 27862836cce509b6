/*
 * Holds one list of items in a final field.
 */
package unnamed;

import java.util.List;

public final class ItemList {
  public final List items;

  public ItemList(List list) {
    items = list;
  }
}
