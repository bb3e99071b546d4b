// Stand-in for the Java Web Start API (javax.jnlp.UnavailableServiceException).
package javax.jnlp;

public class UnavailableServiceException extends Exception {
    public UnavailableServiceException(String message) {
        super(message);
    }
}
