// Stand-in for the capture SDK's Task extensions (not served): a Task's outcome into an Rx emitter.
package com.ixsafen.android.sdk.capture.internal.util

import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.SingleEmitter
import java.util.concurrent.Executor

fun c(task: Task<Any>, executor: Executor, emitter: SingleEmitter<Any>) {
    task.addOnSuccessListener(executor) { emitter.onSuccess(it) }.addOnFailureListener(executor) { emitter.tryOnError(it) }
}
