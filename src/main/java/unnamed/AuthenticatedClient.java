/*
 * Base for a remote service client that passes its context, looper and both listeners to the
 * superclass and keeps the required scopes from the settings object. Each listener is null-checked
 * and wrapped in an adapter before the super call. getAuthenticatedScopes reports those scopes
 * only when requiresSignIn() is true and an empty set otherwise, while getScopes returns them
 * either way.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class AuthenticatedClient extends RemoteServiceClient implements ScopedApiClient {
    public final Set scopes;

    public AuthenticatedClient(Context context, Looper looper, int i, ForwardingDelegate settings, ConnectionListener connectionListener, FailureListener failureListener) {
        super(context, looper, ClientSupervisor.getInstance(context), AvailabilityChecker.INSTANCE, i,
                new CallbackAdapter(24, requireArgument(connectionListener)),
                new FailureAdapter(14, requireArgument(failureListener)), (String) settings.clientName);
        Set set = (Set) settings.requiredScopes;
        for (Scope scope : (Set<Scope>) set) {
            if (!set.contains(scope)) {
                Logger3.fail("Expanding scopes is not permitted, use implied scopes instead");
                throw null;
            }
        }
        // The settings' set is stored by reference, so later changes to that set show through
        // scopes.
        this.scopes = set;
    }

    // Null-checks a listener before it is handed to the super constructor.
    private static <T> T requireArgument(T value) {
        ArgChecks.checkNotNull(value);
        return value;
    }

    @Override
    public final Set getAuthenticatedScopes() {
        if (requiresSignIn()) {
            return this.scopes;
        }
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Account getAccount() {
        // No account is tied to this client, so callers get null.
        return null;
    }
}
