package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.m1_2
import kotlinx.coroutines.r2_2

/** 程序执行范围类*/
class ExecutorScope : CoroutineScope {

    private val job = r2_2.c()

    /**
     * Built once, so every coroutine launched here shares this job and cancel() reaches them all.
     */
    private val scopeContext: CoroutineContext = job + m1_2.e()

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /** 取消中断 */
    fun cancel() {
        job.cancel()
    }
}
