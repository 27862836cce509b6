/*
 * Pairs an underlying property name with its underlying type as a TypeRepresentation. The type
 * must be non-null, the name may be null, and toString prints both.
 */
package unnamed;

public final class InlineClassRepresentation extends TypeRepresentation {
   public final TaskName underlyingPropertyName;
   public final KotlinType underlyingType;

    public InlineClassRepresentation(TaskName underlyingPropertyName, KotlinType underlyingType) {
        super();
        underlyingType.getClass();
        this.underlyingPropertyName = underlyingPropertyName;
        this.underlyingType = underlyingType;
    }

   @Override
   public final String toString() {
      return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
   }
}
