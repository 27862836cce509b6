/*
 * Declares an asynchronous request source arranged as a tree, with a parent, a depth and children,
 * whose items and offset are read relative to an earlier version number, and which runs on a
 * caller-supplied executor.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;

public interface AsyncRequestSource {

    List getChildren(int level);

    int getVersion();

    void execute(Executor executor, SourceCallback callback);

    AsyncRequestSource getParent();

    int getDepth();

    List getItems(int prevVersion);

    int getOffset(int prevVersion);

    String getName();

    String getLabel();

    ResultSource getSource();

    void setListener(SourceListener listener);
}
