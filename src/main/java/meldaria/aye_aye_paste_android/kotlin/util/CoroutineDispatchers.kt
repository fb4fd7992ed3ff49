package meldaria.aye_aye_paste_android.kotlin.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** 用于管理协程调度器.*/

object CoroutineDispatchers {
    /** 主调度器 */
    val mainDispatcher: CoroutineContext = Dispatchers.Main

    /** IO调度器 */
    val ioDispatcher: CoroutineContext = Dispatchers.IO

    /** 默认执行上下文调度器 */
    val defaultDispatcher: CoroutineContext = Dispatchers.Default
}
