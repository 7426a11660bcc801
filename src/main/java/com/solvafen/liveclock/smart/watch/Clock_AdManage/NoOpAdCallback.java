/*
 * Completion listener that ignores onFinished, for callers needing no follow-up.
 */
package com.solvafen.liveclock.smart.watch.Clock_AdManage;

public final class NoOpAdCallback implements Clock_AppOpenSubApp.AdCompletionListener {
    @Override
    public final void onFinished() {
    }
}
