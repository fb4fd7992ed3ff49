/*
 * Wraps kotlinx.coroutines calls that run work on the dispatchers of CoroutineDispatchers. The
 * top-level launcher and the callback methods start GlobalScope coroutines tied to no caller's
 * lifetime, launching on main and moving only the task to IO; the suspend methods run within the
 * caller's coroutine.
 */
package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/** 线程调度执行.*/

/** 在主线程中启动异步程序. */
fun launchAsync(
    context: CoroutineContext = CoroutineDispatchers.mainDispatcher,
    start: suspend () -> Unit
) {
    // The Job from launch is not returned, so callers can neither cancel nor join this coroutine.
    GlobalScope.launch(context) {
        start()
    }
}

/** 在IO线程中执行协程任务. */
suspend fun <T> withIOContext(
    task: suspend () -> T
): T =
    withContext(CoroutineDispatchers.ioDispatcher) {
        task()
    }

/** 在主线程中执行程序. */
suspend fun <T> withMainContext(
    task: suspend () -> T
): T =
    withContext(CoroutineDispatchers.mainDispatcher) {
        task()
    }

/**
 * 协程执行器
 * 提供各种协程执行方式的封装
 * 简化调用语法
 */
object CoroutineExecutor {

    /**
     * 异步执行，带完成回调
     * 在IO线程执行任务，完成后在主线程执行回调
     */
    fun executeAsync(
        task: suspend () -> Unit,
        onComplete: (() -> Unit)? = null,
        onError: (Exception) -> Unit = { it.printStackTrace() }
    ) {
        // Launching on main keeps the callbacks on the main thread.
        GlobalScope.launch(CoroutineDispatchers.mainDispatcher) {
            // 任务执行异常处理,默认打印信息到控制面板
            var isSuccess = true
            try {
                // withContext rethrows the task's exception here; CancellationException is also an
                // Exception, so cancellation reaches onError too.
                withContext(CoroutineDispatchers.ioDispatcher) {
                    task()
                }
            } catch (e: Exception) {
                isSuccess = false
                onError(e)
            }
            if (isSuccess){
                try {
                    // A throw from onComplete goes to the same onError as task failures.
                    onComplete?.invoke()
                } catch (e: Exception) {
                    onError(e)
                }
            }
        }
    }

    /**
     * 异步执行，带返回值
     * 在IO线程执行任务，完成后在主线程执行回调
     */
    fun <T> executeAsync(
        task: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit = { it.printStackTrace() }
    ) {
        GlobalScope.launch(CoroutineDispatchers.mainDispatcher) {
            // 任务执行异常处理,默认打印信息到控制面板
            try {
                val result = withContext(CoroutineDispatchers.ioDispatcher) {
                    task()
                }
                // An exception thrown by onSuccess also reaches onError.
                onSuccess(result)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /**
     * 并行执行多个任务
     * 所有任务都在IO线程执行
     */
    suspend fun <T> executeAll(vararg tasks: suspend () -> T): List<T> = coroutineScope{
        // 创建异步任务列表
        val asyncTaskList = tasks.map { task ->
            async(CoroutineDispatchers.ioDispatcher) {
                // Results keep the order of tasks; the first failure cancels the rest and is
                // rethrown.
                task()
            }
        }
        // 等待所有任务完成并返回结果
        return@coroutineScope asyncTaskList.awaitAll()
    }

    /**
     * 顺序执行多个任务
     * 按顺序执行所有任务，返回结果列表
     */
    suspend fun <T> executeSequence(vararg tasks: suspend () -> T): List<T> {
        // Each task finishes before the next starts; the first exception stops the run.
        return tasks.map { it() }
    }

    /**
     * 延迟执行
     * 延迟指定时间后在主线程执行任务
     */
    fun delay(delayMillis: Long, task: () -> Unit) {
        GlobalScope.launch(CoroutineDispatchers.mainDispatcher) {
            // With one argument this cannot match the two-parameter member, so it calls the
            // imported suspending delay.
            delay(delayMillis)
            task()
        }
    }

    /**
     * 定时重试执行
     * 执行任务，失败时按指定条件重试
     */
    suspend fun <T> executeWithRetry(
        maxRetry: Int = 3,
        delayMillis: Long = 1000,
        task: suspend () -> T
    ): T {
        var lastException: Exception? = null
        repeat(maxRetry) { attempt ->
           try {
                // This return leaves executeWithRetry from the inline repeat lambda; with maxRetry
                // 3, only the first two failures wait delayMillis.
                return task()
            } catch (e: Exception) {
                lastException = e
                if (attempt < maxRetry - 1) {
                    delay(delayMillis)
                }
            }
        }
        // lastException stays null only when maxRetry is zero or less, so task never runs.
        throw lastException ?: Exception("Task failed after $maxRetry retries")
    }

    /**
     * 超时执行
     * 如果任务在指定时间内完成则返回结果，否则抛出异常
     */
    suspend fun <T> executeWithTimeout(
        timeoutMillis: Long,
        task: suspend () -> T
    ): T = withTimeout(timeoutMillis) {
        task()
    }
}
