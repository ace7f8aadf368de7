package com.allero.smartscan;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the server stand-ins before any test (and the start launcher), so that no app class reads a server setting unset. */
public class ServersListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        TestSupport.startServers();
    }
}
