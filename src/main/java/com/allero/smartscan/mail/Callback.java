/*
 * Pair of hooks reporting when a task starts and when it completes.
 */
package com.allero.smartscan.mail;

public interface Callback {
    void onStart();

    void onComplete();
}
