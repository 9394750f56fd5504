/*
 * Holds a fixed flag value, set once at construction, as a FlagProvider.
 */
package app.flags

import config.FlagProvider

class EnabledFlag(private val enabled: Boolean) : FlagProvider
