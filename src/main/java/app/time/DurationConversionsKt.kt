// InlineOnly is internal to the Kotlin standard library; these copies of its functions keep the
// annotation, which the compiler allows only with its visibility check turned off for the file.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.time

import java.time.Duration
import kotlin.SinceKotlin
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts this Duration object to an instance of Java [Duration].
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
@OptIn(ExperimentalTime::class)
private inline fun kotlin.time.Duration.toJavaDuration(): Duration = toComponents { seconds, nanoseconds -> Duration.ofSeconds(seconds, nanoseconds.toLong()) }

/**
 * Converts this Java [Duration] from its seconds and nanoseconds into a duration value.
 */
@SinceKotlin("1.6")
@kotlin.internal.InlineOnly
@OptIn(ExperimentalTime::class)
private inline fun Duration.toKotlinDurationValue(): kotlin.time.Duration =
    seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
