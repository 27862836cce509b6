/*
 * Joins SourceContract and CombinableContract into one type with no members of its own.
 */
package unnamed;

public interface CombinedSource extends SourceContract, CombinableContract
{
}
