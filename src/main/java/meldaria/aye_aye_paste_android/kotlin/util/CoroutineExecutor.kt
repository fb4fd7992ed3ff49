package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 线程调度执行.*/

/** 在主线程中启动异步程序. */
fun launchAsync(
    context: CoroutineContext = CoroutineDispatchers.mainDispatcher,
    start: suspend () -> Unit
) {
    // The returned Job is dropped, so callers can neither cancel nor await this coroutine.
    GlobalScope.launch(context) {
        start()
    }
}

/** 在IO线程中执行协程任务. */
suspend fun <T> withIOContext(
    task: suspend () -> T
): T =
    withContext(CoroutineDispatchers.ioDispatcher) {
        // The caller resumes in its own context once task returns.
        task()
    }

/** 在主线程中执行程序. */
suspend fun <T> withMainContext(
    task: suspend () -> T
): T =
    withContext(CoroutineDispatchers.mainDispatcher) {
        task()
    }
