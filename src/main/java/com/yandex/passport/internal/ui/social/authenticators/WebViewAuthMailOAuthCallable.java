/*
 * Holds a view model and task id so that WebViewAuthMailOAuthViewModel.authorizeByTaskId runs
 * later, when call() is invoked. Instances are built only through create.
 */
package com.yandex.passport.internal.ui.social.authenticators;

import java.util.concurrent.Callable;

final class WebViewAuthMailOAuthCallable implements Callable {
    private final WebViewAuthMailOAuthViewModel viewModel;
    private final String taskId;

    private WebViewAuthMailOAuthCallable(WebViewAuthMailOAuthViewModel viewModel, String taskId) {
        this.viewModel = viewModel;
        this.taskId = taskId;
    }

    public static Callable create(WebViewAuthMailOAuthViewModel viewModel, String taskId) {
        return new WebViewAuthMailOAuthCallable(viewModel, taskId);
    }

    @Override
    public final Object call() throws Exception {
        // The network exchange happens inside authorizeByTaskId, so it does not run until the
        // wrapper is executed.
        return WebViewAuthMailOAuthViewModel.authorizeByTaskId(this.viewModel, this.taskId);
    }
}
