/*
 * One class plays four unrelated roles, picked by the type each constructor sets, with the same
 * fields reinterpreted per role. Type 0 is a process-wide Gservices reader: a synchronized
 * singleton that registers a content observer and reads keys only once the user is unlocked. Type
 * 1 compares type shapes using two matchers and a strictness flag, type 2 relays transport
 * lifecycle events to an owner's sync executor, and type 3 tracks requests in a weak set plus a
 * strong set. Each method assumes its fields were built for its own role.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Process;
import android.os.UserManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class GServicesHelper implements TransportCallbacks, TypeEqualityChecker {
    // Selects which of the roles below this instance plays
    public final int type;
    /**
     * Shared reader, created lazily by getInstance and cleared by resetInstance; both hold the
     * class lock.
     */
    public static GServicesHelper instance;

    /**
     * Per role: the content observer (0), second matcher (1), transport owner (2) or strong
     * request set (3).
     */
    public final Object secondary;
    /**
     * Per role: observer registered (0), strict comparison (1), shutdown seen (2) or paused (3).
     */
    public boolean paused;
    /**
     * Per role: the context (0), first matcher (1), transport (2) or weak request set (3).
     */
    public final Object payload;

    public static GServicesHelper getInstance(Context context) {
        synchronized (GServicesHelper.class) {
            if (instance == null) {
                // A permission check result of 0 means granted; without it the instance has no
                // context and no observer, so it never registers and each read returns null.
                instance = TextWatcherUtils.checkPermission(context, "com.google.android.providers.gsf.permission.READ_GSERVICES") == 0 ? new GServicesHelper(context) : new GServicesHelper(0);
            }
            GServicesHelper current = instance;
            // Registration is tried on each call until it succeeds; a SecurityException leaves the
            // flag false so a later call tries again.
            if (current.secondary != null && !current.paused) {
                try {
                    context.getContentResolver().registerContentObserver(GservicesContract.contentUri, true, (GservicesObserver) instance.secondary);
                    GServicesHelper registered = instance;
                    registered.paused = true;
                } catch (SecurityException ignored) {
                }
            }
            return instance;
        }
    }

    public GServicesHelper(Context context) {
        this.type = 0;
        this.paused = false;
        this.payload = context;
        this.secondary = new GservicesObserver(null);
    }

    public static synchronized void resetInstance() {
        Context context;
        GServicesHelper current = instance;
        // Unregisters only when an observer was registered; the singleton is dropped either way,
        // so the next getInstance builds a new one.
        if (current != null && (context = (Context) current.payload) != null && current.secondary != null && current.paused) {
            context.getContentResolver().unregisterContentObserver((GservicesObserver) instance.secondary);
        }
        instance = null;
    }

    public String readGservicesValue(String key) {
        Context context = (Context) this.payload;
        // A null context marks the permission-less instance, which reads nothing.
        if (context == null) {
            return null;
        }
        // On direct-boot devices Gservices can only be read once the user is unlocked
        if (UserUnlockState.supportsDirectBoot()) {
            boolean unlocked = true;
            // Double-checked under the class lock; once the static flag records unlocked, later
            // reads skip the user manager.
            if (!UserUnlockState.unlocked) {
                synchronized (UserUnlockState.class) {
                    if (!UserUnlockState.unlocked) {
                        int attempt = 1;
                        while (true) {
                            // At most two attempts: an NPE from the user manager drops the cached
                            // manager and retries, and a third pass sets unlocked false.
                            if (attempt <= 2) {
                                UserManager userManager = UserUnlockState.userManager;
                                if (userManager == null) {
                                    userManager = (UserManager) SystemServices.lookupUserManager(context);
                                    UserUnlockState.userManager = userManager;
                                }
                                // With no user manager available the user is treated as unlocked.
                                if (userManager == null) {
                                    unlocked = true;
                                    break;
                                }
                                try {
                                    // Counts as unlocked when the user is unlocked or is not
                                    // running at all.
                                    unlocked = userManager.isUserUnlocked() || !userManager.isUserRunning(Process.myUserHandle());
                                } catch (NullPointerException e) {
                                    UserUnlockState.userManager = null;
                                    attempt++;
                                    continue;
                                }
                            } else {
                                unlocked = false;
                            }
                            // The cached manager is dropped once the user is unlocked.
                            if (unlocked) {
                                UserUnlockState.userManager = null;
                            }
                            break;
                        }
                        if (unlocked) {
                            UserUnlockState.unlocked = true;
                        }
                    }
                }
            }
            if (!unlocked) {
                return null;
            }
        }
        try {
            GservicesQuery query = new GservicesQuery(this, key, false);
            Object value;
            try {
                value = query.read();
            } catch (SecurityException e) {
                // Retry with the caller's identity cleared
                long identity = Binder.clearCallingIdentity();
                // The identity is restored in finally even if the retry throws; a second
                // SecurityException reaches the outer catch.
                try {
                    value = query.read();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            "Unable to read GServices for: ".concat(key);
        }
        // Each caught read failure yields null, as does a missing context or a locked user.
        return null;
    }

    /**
     * The strict flag is kept in paused and read by equalTypes.
     */
    public GServicesHelper(TypeMatcher first, TypeMatcher second, boolean strict) {
        this.type = 1;
        this.paused = strict;
        this.payload = first;
        this.secondary = second;
    }

    public GServicesHelper(TransportOwner owner, ClientTransport transport) {
        this.type = 2;
        this.secondary = owner;
        this.paused = false;
        this.payload = transport;
    }

    /**
     * Only type 3 gets the request sets; any other type, including the permission-less reader,
     * gets null payload and secondary.
     */
    public GServicesHelper(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.payload = Collections.newSetFromMap(new WeakHashMap<>());
                this.secondary = new HashSet<>();
                break;
            default:
                this.paused = false;
                this.payload = null;
                this.secondary = null;
        }

    }

    public void transportTerminated2() {
        // Requires shutdown to have run first, since only shutdown sets paused for this role.
        DelayUtils.checkState("transportShutdown() must be called before transportTerminated().", this.paused);
        TransportOwner owner = (TransportOwner) this.secondary;
        ClientTransport transport = (ClientTransport) this.payload;
        owner.channelLogger.log(2, "{0} Terminated", transport.getLogId());
        // The transport leaves the owner's registry by its log id before in-use false is scheduled
        // on the sync executor.
        owner.transportRegistry.transportsById.remove(Long.valueOf(transport.getLogId().id));
        owner.syncExecutor.execute(new TransportInUseTask(owner, transport, false));
        Iterator iterator = owner.listeners.iterator();
        // With no listeners, a listener task is queued on the sync executor.
        if (!iterator.hasNext()) {
            owner.syncExecutor.execute(new ListenerTask(this, 1));
            return;
        }
        if (iterator.next() == null) {
            transport.getAttributes();
            throw null;
        }
        Failures.raise();
    }

    public void setActive(boolean inUse) {
        TransportOwner owner = (TransportOwner) this.secondary;
        // The in-use change is applied on the owner's sync executor, not on the calling thread.
        owner.syncExecutor.execute(new TransportInUseTask(owner, (ClientTransport) this.payload, inUse));
    }

    public void shutdown(ShutdownStatus status) {
        TransportOwner owner = (TransportOwner) this.secondary;
        owner.channelLogger.log(2, "{0} SHUTDOWN with {1}", ((ClientTransport) this.payload).getLogId(), TransportOwner.describeStatus(status));
        // Setting paused is what lets transportTerminated2's state check pass later; the shutdown
        // work runs on the sync executor.
        this.paused = true;
        owner.syncExecutor.execute(new IndexedRunnable(27, this, status, false));
    }

    public boolean cancelRequest(TrackedRequest request) {
        // A null request counts as handled and returns true.
        if (request == null) {
            return true;
        } else {
            boolean removedTracked = ((Set) this.payload).remove(request);
            boolean removedPending = ((HashSet) this.secondary).remove(request);
            boolean removed = true;
            // The request is removed from both sets and cleared only if it was in either. Example:
            // one in the strong set alone is removed, cleared and true is returned; one in neither
            // returns false untouched.
            if (!removedPending && !removedTracked) {
                removed = false;
            }

            if (removed) {
                request.clear();
            }

            return removed;
        }
    }

    @Override
    public boolean equalTypes(TypeShape first, TypeShape second) {
        boolean strict = this.paused;
        TypeMatcher firstMatcher = (TypeMatcher) this.payload;
        TypeMatcher secondMatcher = (TypeMatcher) this.secondary;
        boolean result;
        // Equal shapes match at once; otherwise only two type-parameter classifiers are compared
        // structurally, with the strict flag and a callback holding both matchers, and any other
        // mix is unequal.
        if (first.equals(second)) {
            result = true;
        } else {
            TypeClassifier firstClassifier = first.getClassifier();
            TypeClassifier secondClassifier = second.getClassifier();
            if (firstClassifier instanceof TypeParameterShape && secondClassifier instanceof TypeParameterShape) {
                result = StructuralEquality.INSTANCE.areEquivalent((TypeParameterShape) firstClassifier, (TypeParameterShape) secondClassifier, strict, new EquivalenceCallback(firstMatcher, secondMatcher));
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public String toString() {
        // Only type 3 adds a summary of the weak set size and the paused flag.
        switch (this.type) {
            case 3:
                return BillAnalyticsHelper.appendAndFinish(new StringBuilder().append(super.toString()).append("{numRequests=")
                        .append(((Set) this.payload).size()).append(", isPaused="), this.paused, "}");
            default:
                return super.toString();
        }
    }
}
