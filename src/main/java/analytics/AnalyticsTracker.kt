/*
 * Declares the analytics tracker type and its one Firebase-backed implementation.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** Registered in coreModule; no screen asks for it. */
interface AnalyticsTracker {
    class FirebaseTracker(private val analytics: FirebaseAnalytics) : AnalyticsTracker
}
