// Stand-in for the Java Web Start API (javax.jnlp.BasicService, gone with Web Start from Java 11 on).
package javax.jnlp;

import java.net.URL;

public interface BasicService {
    URL getCodeBase();
}
