package com.privivel.obrao.pay;

import com.privivel.obrao.server.StubServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The app's start here: runs the stand-in server on 127.0.0.1, points the app at it (obrao.server)
 * and starts the launcher under Robolectric (StartScreen), which prints the first screen and saves
 * target/screen.png. `mvn -q test-compile exec:exec@start`
 */
public final class Start {
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(0);
        System.setProperty("obrao.server", server.url());
        Result result = new JUnitCore().run(StartScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
