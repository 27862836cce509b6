/*
 * A marker interface that adds no members to SinkBase.
 */
package unnamed;

public interface ReadableSink extends SinkBase
{
}
