/*
 * Names the four screens that an intent can ask MainActivity to open.
 */
package navigation

/** A screen of MainActivity, carried in its launching intent. */
enum class Destination {
    Home,
    Maps,
    Attractions,
    Passes
}
