// Stand-in for the Java Web Start API (javax.jnlp.ServiceManager, gone with Web Start from Java 11 on). The program
// never runs under Web Start here, so no service is available: lookup always throws UnavailableServiceException.
package javax.jnlp;

public final class ServiceManager {
    private ServiceManager() {
    }

    public static Object lookup(String name) throws UnavailableServiceException {
        throw new UnavailableServiceException(name + ": not running under Java Web Start");
    }
}
