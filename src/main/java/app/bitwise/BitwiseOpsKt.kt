// InlineOnly is internal to the Kotlin standard library; these copies of its functions keep the
// annotation, which the compiler allows only with its visibility check turned off for the file.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bitwise

import kotlin.SinceKotlin
import kotlin.internal.InlineOnly

/** Performs a bitwise AND operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Byte.andByte(other: Byte): Byte = toInt().and(other.toInt()).toByte()

/** Performs a bitwise AND operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Short.andShort(other: Short): Short = toInt().and(other.toInt()).toShort()

/** Inverts the bits in this value. */
@SinceKotlin("1.1")
@InlineOnly
private inline fun Byte.invByte(): Byte = toInt().inv().toByte()

/** Inverts the bits in this value. */
@SinceKotlin("1.1")
@InlineOnly
private inline fun Short.invShort(): Short = toInt().inv().toShort()

/** Performs a bitwise OR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Byte.orByte(other: Byte): Byte = toInt().or(other.toInt()).toByte()

/** Performs a bitwise OR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Short.orShort(other: Short): Short = toInt().or(other.toInt()).toShort()

/** Performs a bitwise XOR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Byte.xorByte(other: Byte): Byte = toInt().xor(other.toInt()).toByte()

/** Performs a bitwise XOR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
private inline infix fun Short.xorShort(other: Short): Short = toInt().xor(other.toInt()).toShort()
