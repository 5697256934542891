/*
 * Adds bracket assignment, values[key] = value, to ContentValues for common types, with each
 * overload calling the put overload for its type. A repeated key overwrites the earlier value, and
 * Java sees these as static ContentValuesUtils methods.
 */
@file:JvmName("ContentValuesUtils")

package com.valdatec.milwaukeebus.core

import android.content.ContentValues

operator fun ContentValues.set(key: String, value: String) { put(key, value) }
operator fun ContentValues.set(key: String, value: Int) { put(key, value) }
operator fun ContentValues.set(key: String, value: Long) { put(key, value) }
operator fun ContentValues.set(key: String, value: Boolean) { put(key, value) }
operator fun ContentValues.set(key: String, value: Double) { put(key, value) }
operator fun ContentValues.set(key: String, value: Short) { put(key, value) }
operator fun ContentValues.set(key: String, value: Byte) { put(key, value) }
operator fun ContentValues.set(key: String, value: ByteArray) { put(key, value) }
