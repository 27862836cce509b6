/*
 * A Runnable that makes one TaskTarget call with a fixed string argument, chosen by the index
 * given at construction. 0 starts the task, 1 stops it, and any other index removes it.
 */
package unnamed;

public final class StringTaskRunnable implements TaskRunnable {
    public final int caseIndex;
    public final TaskTarget target;
    public final String argument;

    public StringTaskRunnable(TaskTarget taskTarget, String str, int i) {
        caseIndex = i;
        target = taskTarget;
        argument = str;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0:
                target.startTask(argument);
                return;
            case 1:
                target.stopTask(argument);
                return;
            default:
                target.removeTask(argument);
                return;
        }
    }
}
