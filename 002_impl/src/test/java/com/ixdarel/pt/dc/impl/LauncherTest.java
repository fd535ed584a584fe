/*
 * Tests the dc Launcher in two ways: a run on a background thread must serve the expected page
 * over local HTTP, and a run from an empty working directory must return false.
 */
package com.ixdarel.pt.dc.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

public class LauncherTest {

    @Test
    public void startServesPage() throws Exception {
        // The daemon thread lets the JVM exit even if start never returns.
        Thread thread = new Thread(Launcher::start);
        thread.setDaemon(true);
        thread.start();
        for (int i = 0; ; i++) {
            try (InputStream in = new URL("http://localhost:8080/dc/").openStream()) {
                assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("示例平台数据中心"));
                return;
            } catch (IOException e) {
                // Tries i from 0 to 50, so 51 attempts with 200 ms pauses, about ten seconds,
                // before the last IOException is rethrown.
                if (i == 50) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    @Test
    public void startWithoutConfigFails() throws Exception {
        String dir = System.getProperty("user.dir");
        System.setProperty("user.dir", Files.createTempDirectory("dc").toString());
        try {
            assertFalse(Launcher.start());
        } finally {
            // Restores user.dir so later tests see the original value.
            System.setProperty("user.dir", dir);
        }
    }
}
