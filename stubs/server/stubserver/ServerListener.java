/*
 * Starts the catalogue stand-in (CatalogueServer) before the tests or the start command run:
 * surefire's listener setting in pom.xml names this class.
 */
package stubserver;

import java.io.IOException;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class ServerListener extends RunListener {
    /**
     * RunListener's own testRunStarted does nothing; this override starts CatalogueServer.
     */
    @Override
    public void testRunStarted(Description description) throws IOException {
        CatalogueServer.start();
    }
}
