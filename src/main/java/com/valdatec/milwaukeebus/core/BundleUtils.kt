/*
 * Lets Kotlin callers write bundle[key] = value for common types, with each overload forwarding to
 * the matching Bundle put method. Java sees these as static BundleUtils methods, and a repeated
 * key replaces the earlier value.
 */
@file:JvmName("BundleUtils")

package com.valdatec.milwaukeebus.core

import android.os.Bundle

operator fun Bundle.set(key: String, value: String) { putString(key, value) }
operator fun Bundle.set(key: String, value: Int)   { putInt(key, value) }
operator fun Bundle.set(key: String, value: Long)   { putLong(key, value) }
operator fun Bundle.set(key: String, value: Boolean) { putBoolean(key, value) }
operator fun Bundle.set(key: String, value: Double)  { putDouble(key, value) }
operator fun Bundle.set(key: String, value: Short)   { putShort(key, value) }
operator fun Bundle.set(key: String, value: Byte)  { putByte(key, value) }
operator fun Bundle.set(key: String, value: ByteArray) { putByteArray(key, value) }
