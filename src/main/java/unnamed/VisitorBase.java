/*
 * Base for elements that accept a Visitor through one abstract method.
 */
package unnamed;

public abstract class VisitorBase {
  public abstract void accept(Visitor visitor);
}
