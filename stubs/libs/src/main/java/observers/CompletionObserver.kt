// Stand-in for the made-up "observers" package (a completion observer, not served): the members the merged classes call.
package observers

import io.reactivex.rxjava3.disposables.Disposable

interface CompletionObserver {
    fun onSubscribe(disposable: Disposable)
    fun onComplete()
    fun onError(e: Throwable)
}
