/*
 * Declares two accessors, one returning a TypeBase descriptor and one returning a TypeArgument.
 */
package unnamed;

public interface DataSource
{
    TypeBase getDescriptor();

    TypeArgument getArgument();
}
