/*
 * Command-line entry point that runs StartRun through JUnitCore and prints the header and stack
 * trace of each failure. It exits with 0 on success and 1 otherwise, so the caller reads the
 * result from the exit status.
 */
package com.norvador.parking;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs {@link StartRun} (Robolectric) through JUnit and exits with its result.
 * `mvn -q test-compile exec:exec` (set the environment variable consent=1 to skip the welcome pages).
 */
public class Start {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTestHeader());
            System.out.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
