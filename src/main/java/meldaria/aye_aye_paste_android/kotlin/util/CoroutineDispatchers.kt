package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.m1_2

/** 用于管理协程调度器.*/

object CoroutineDispatchers {
    /** 主调度器 */
    val mainDispatcher: CoroutineContext = m1_2.e()

    /** IO调度器 */
    val ioDispatcher: CoroutineContext = m1_2.c()

    /** 默认执行上下文调度器 */
    val defaultDispatcher: CoroutineContext = m1_2.a()
}
