/*
 * Log categories accepted by logMessage; ERROR_LOG is the only value.
 */
package com.calvolia.common

enum class LogType {
    ERROR_LOG
}
