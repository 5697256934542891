/*
 * Subtracting one Date from another gives the difference in milliseconds.
 */
package com.valdatec.milwaukeebus

import java.util.Date

operator fun Date.minus(date: Date) = time - date.time
