/*
 * Runs one of two delayed checks for a ServiceClient, chosen by taskType. Type 0 disconnects the
 * client after inactivity if it is still connected. Any other type logs an error that tasks have
 * been queued too long. Both paths check that the host's EventLogger is initialized before
 * logging.
 */
package unnamed;

public final class ServiceWatchdogTask extends DelayedTask {
    public final int taskType;
    public final ServiceClient owner;

    public ServiceWatchdogTask(ServiceClient owner, TaskRuntime runtime, int taskType) {
        super(runtime);
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ServiceClient owner = this.owner;
                // Called before isConnected, so the connection check runs against a ready client.
                owner.ensureReady();
                if (owner.isConnected()) {
                    EventLogger logger = ((ServiceHost) owner.host).logger;
                    ServiceHost.checkInitialized(logger);
                    logger.verbose.log("Inactivity, disconnecting from the service");
                    owner.disconnect();
                }
                return;
            default:
                EventLogger queueLogger = ((ServiceHost) this.owner.host).logger;
                ServiceHost.checkInitialized(queueLogger);
                queueLogger.error.log("Tasks have been queued for a long time");
                return;
        }
    }
}
