/*
 * Declares an opt-in marker that can annotate only annotation classes; with level ERROR, using
 * anything marked by it fails to compile without opting in.
 */
package app.bitwise

import kotlin.SinceKotlin
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 标记需要选择加入（opt-in）的注解类，未选择加入时报错。
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.ERROR
)
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS)
@SinceKotlin("1.3")
public annotation class BitwiseRestricted
