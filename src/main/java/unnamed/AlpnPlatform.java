/*
 * Runs ALPN protocol negotiation through three reflected static methods and two provider
 * interfaces. configureAlpn wraps the protocol names in a proxy and registers it for the socket
 * with putMethod. getSelectedProtocol fetches that proxy with getMethod and reads the outcome its
 * AlpnProxyHandler recorded. afterHandshake drops the registration with removeMethod, so for one
 * socket the calls are expected in that order.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.net.ssl.SSLSocket;

public final class AlpnPlatform extends BasePlatform {
    public final Method putMethod;
    public final Method getMethod;
    public final Method removeMethod;
    /**
     * The proxy built in configureAlpn implements both this interface and serverProviderClass.
     */
    public final Class clientProviderClass;
    public final Class serverProviderClass;

    public AlpnPlatform(Method putMethod, Method getMethod, Method removeMethod,
                 Class clientProviderClass, Class serverProviderClass, Provider provider) {
        super(provider);
        this.putMethod = putMethod;
        this.getMethod = getMethod;
        this.removeMethod = removeMethod;
        this.clientProviderClass = clientProviderClass;
        this.serverProviderClass = serverProviderClass;
    }

    @Override
    public final void afterHandshake(SSLSocket sslSocket) {
        try {
            // The remove method is static, so the receiver is null and the socket is its only
            // argument.
            removeMethod.invoke(null, sslSocket);
        } catch (IllegalAccessException e) {
            // An access failure is raised as an AssertionError, but an exception thrown inside
            // remove is only logged at FINE so the handshake teardown goes on.
            throw new AssertionError();
        } catch (InvocationTargetException e) {
            logger.log(Level.FINE, "Failed to remove SSLSocket from Jetty ALPN", e);
        }
    }

    @Override
    public final void configureAlpn(SSLSocket sslSocket, final String connectionName, List protocols) {
        // Keeps the caller's order of protocols; each element must be a Protocol, or the cast
        // throws ClassCastException.
        List<String> names = new ArrayList<>(protocols.size());
        for (Object element : protocols) {
            Protocol protocol = (Protocol) element;
            if (protocol == Protocol.HTTP_1_0) continue; // No HTTP/1.0 for ALPN.
            names.add(protocol.protocol);
        }
        try {
            // The proxy is defined in BasePlatform's class loader and forwards every call on
            // either provider interface to an AlpnProxyHandler holding the collected names.
            Object proxy = Proxy.newProxyInstance(BasePlatform.class.getClassLoader(),
                    new Class[]{clientProviderClass, serverProviderClass}, new AlpnProxyHandler(names));
            // Binds the proxy to this socket; reflection failures are handed to Logger3 rather
            // than thrown.
            putMethod.invoke(null, sslSocket, proxy);
        } catch (InvocationTargetException e) {
            Logger3.handleReflectionError(e);
        } catch (IllegalAccessException e) {
            Logger3.handleReflectionError(e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            Object proxy = getMethod.invoke(null, socket);
            // Assumes the object stored for the socket is a proxy created by configureAlpn,
            // otherwise the handler cast fails.
            AlpnProxyHandler proxyHandler = (AlpnProxyHandler) Proxy.getInvocationHandler(proxy);

            // When neither the unsupported flag nor a selected protocol was recorded, the case is
            // logged at INFO and treated as no protocol.
            if (!proxyHandler.unsupported && proxyHandler.selectedProtocol == null) {
                logger.log(Level.INFO, "ALPN callback dropped: SPDY and HTTP/2 are disabled. "
                        + "Is alpn-boot on the boot class path?");
                return null;
            }
            // From here on, a protocol is returned only when the handler recorded one and the peer
            // was not marked unsupported.
            return proxyHandler.unsupported ? null : proxyHandler.selectedProtocol;
        } catch (InvocationTargetException e) {
            throw new AssertionError();
        } catch (IllegalAccessException e) {
            throw new AssertionError();
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
