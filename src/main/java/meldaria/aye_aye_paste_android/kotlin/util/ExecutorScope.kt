/*
 * Provides a scope running coroutines on the main dispatcher under one SupervisorJob, so one
 * failing child leaves its siblings running; cancel() stops them all.
 */
package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** 程序执行范围类*/
class ExecutorScope : CoroutineScope {

    private val job = SupervisorJob()

    private val scopeContext: CoroutineContext = job + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /** 取消中断 */
    fun cancel() {
        job.cancel()
    }
}
