/*
 * Built by the command factories; callers run execute and expect no result.
 */
package com.yandex.auth.sync.command;

/**
 * One step of the account manager's account sync, run off the main thread.
 */
public interface SyncCommand {
    void execute();
}
