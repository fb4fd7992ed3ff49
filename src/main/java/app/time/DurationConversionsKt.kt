package app.time

import java.time.Duration
import kotlin.SinceKotlin
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.e_2
import kotlin.time.g_2

/**
 * Converts this Duration object to an instance of Java [Duration].
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
@OptIn(ExperimentalTime::class)
private inline fun Long.toJavaDuration(): Duration = Duration.ofSeconds(e_2.R(this), e_2.W(this))

/**
 * Converts this Java [Duration] from its seconds and nanoseconds into a duration value.
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
@OptIn(ExperimentalTime::class)
private inline fun Duration.toKotlinDurationValue(): Long =
    e_2.n0(g_2.n0(seconds, DurationUnit.SECONDS), g_2.m0(nano, DurationUnit.NANOSECONDS))
