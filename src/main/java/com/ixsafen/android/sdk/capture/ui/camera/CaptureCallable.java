/*
 * Wraps one of three deferred computations behind Callable, chosen by the action code. The fields
 * owner, first and second are untyped and are cast only inside call(). The caller must therefore
 * supply objects that match the code, or a ClassCastException is thrown when the task runs.
 */
package com.ixsafen.android.sdk.capture.ui.camera;


import java.util.concurrent.Callable;

public final class CaptureCallable implements Callable {
    public final int action;
    public final Object owner;
    public final Object first;
    public final Object second;

    public CaptureCallable(Object owner, Object first, Object second, int action) {
        this.action = action;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (action) {
            case 0:
                // Code 0 expects a CapturePresenter owner, a byte array and a
                // DocumentDetectionFrame.
                byte[] first = (byte[]) this.first;
                DocumentDetectionFrame second = (DocumentDetectionFrame) this.second;
                return CapturePresenter.callWithFrame((CapturePresenter) this.owner, first, second);

            case 1:
                // Code 1 expects a CaptureUploadService owner and two strings.
                String name = (String) this.first;
                String content = (String) this.second;
                return CaptureUploadService.callUpload((CaptureUploadService) this.owner, name, content);

            default:
                // Any other code expects an ExecutorHolder owner, a Callable as first and a
                // TaskCompleter as second.
                final tasks.ExecutorHolder owner = (tasks.ExecutorHolder) this.owner;
                // Works as a null check: a null owner throws NullPointerException before any task
                // is built.
                owner.getClass();
                Runnable task = () -> ((tasks.TaskCompleter) this.second).complete((Callable) this.first);

                // Returns whatever the executor's submit gives back, not the wrapped Callable's
                // result. The completion runs later, when the executor schedules it.
                return owner.executor.submit(task);
        }
    }
}
