/*
 * Receives the outcome of a poll: success() when access is granted, onTimeout() when the poller
 * gives up.
 */
package com.torteren.batman.app.fc.permission;

public interface PermissionCallback {

    void success();
    void onTimeout();
}
