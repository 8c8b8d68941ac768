/*
 * Disposes a subscription when it is present and not yet disposed; null is ignored.
 */
package com.evnerex.pdsi.ltconline.util

import io.reactivex.disposables.Disposable

object RxUtil {
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
