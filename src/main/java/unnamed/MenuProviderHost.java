/*
 * Contract for adding and removing InputHost callbacks as menu providers.
 */
package unnamed;

public interface MenuProviderHost {

  void addMenuProvider(InputHost callback);

  void removeMenuProvider(InputHost callback);
}
