/*
 * Robolectric checks of the navigation helper's fallback order for Google Maps and Waze, adding
 * matching activities to the shadow package manager step by step.
 */
package com.cytadex.androidapp.driver

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.cytadex.androidapp.R
import com.cytadex.androidapp.push.TripPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DriverNavigationHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Registers an activity in the given package that answers VIEW intents with the given scheme,
     * so a later start of such a URI resolves.
     */
    private fun install(packageName: String, scheme: String) {
        val component = ComponentName(packageName, "Open")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        val filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT) }
        filter.addDataScheme(scheme)
        shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
    }

    /** With nothing installed a toast shows, then the fallback app opens, then the app itself. */
    private fun assertFallbacks(
        open: (Context, TripPoint) -> Unit,
        missing: Int,
        fallbackUri: String,
        appPackage: String,
        appUri: String,
    ) {
        // With activity checks on, a start that matches no registered activity fails instead of
        // being recorded, so the first call must end in the toast.
        shadowOf(app).checkActivities(true)
        val point = TripPoint(4.65, -74.05, "Calle 100")
        open(app, point)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(app.getString(missing), ShadowToast.getTextOfLatestToast())

        // The fallback app's scheme is the URI text before the first colon, such as geo or https.
        install("org.example.fallback", fallbackUri.substringBefore(':'))
        open(app, point)
        // The address is URL-encoded into the geo label, so Calle 100 becomes Calle%20100, and
        // Waze's web link encodes the comma as %2C.
        assertEquals(fallbackUri, shadowOf(app).nextStartedActivity.data.toString())

        install(appPackage, appUri.substringBefore(':'))
        open(app, point)
        val intent = shadowOf(app).nextStartedActivity
        // Once the app itself is installed, the next intent is expected to name that package and
        // carry the app's own URI instead of the fallback.
        assertEquals(appPackage, intent.`package`)
        assertEquals(appUri, intent.data.toString())
    }

    @Test
    fun googleMapsFallsBackToGeoThenToToast() =
        assertFallbacks(
            DriverNavigationHelper::openGoogleMaps,
            R.string.driver_navigate_maps_missing,
            "geo:4.65,-74.05?q=4.65,-74.05(Calle%20100)",
            "com.google.android.apps.maps",
            "google.navigation:q=4.65,-74.05&mode=d",
        )

    @Test
    fun wazeFallsBackToWebThenToToast() =
        assertFallbacks(
            DriverNavigationHelper::openWaze,
            R.string.driver_navigate_waze_missing,
            "https://waze.com/ul?ll=4.65%2C-74.05&navigate=yes",
            "com.waze",
            "waze://?ll=4.65,-74.05&navigate=yes",
        )
}
