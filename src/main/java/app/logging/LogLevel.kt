/*
 * Log levels ordered by declaration, DEBUG lowest and NONE highest.
 */
package app.logging

enum class LogLevel {
    DEBUG, INFO, ERROR, NONE
}
