/*
 * Starts driving navigation to a trip point in Google Maps or Waze. Each opener first tries that
 * app's own intent, then a generic URI that any installed handler can take, and shows a toast only
 * if both fail. tryStart is the shared launcher. It turns a missing handler or a security refusal
 * into false, so callers can move on to their fallback.
 */
package com.cytadex.androidapp.driver

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.cytadex.androidapp.R
import com.cytadex.androidapp.push.TripPoint

object DriverNavigationHelper {
    private const val PACKAGE_GOOGLE_MAPS = "com.google.android.apps.maps"
    private const val PACKAGE_WAZE = "com.waze"

    fun openGoogleMaps(
        context: Context,
        point: TripPoint,
    ) {
        val navUri = Uri.parse("google.navigation:q=${point.lat},${point.lng}&mode=d")
        val navIntent =
            Intent(Intent.ACTION_VIEW, navUri).apply {
                setPackage(PACKAGE_GOOGLE_MAPS)
                // NEW_TASK allows starting these activities from a context that is not an
                // activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        if (tryStart(context, navIntent)) return

        // The geo fallback drops a pin at the point and uses the encoded address as its label. A
        // null address gives an empty label.
        val geoUri =
            Uri.parse(
                "geo:${point.lat},${point.lng}?q=${point.lat},${point.lng}" +
                    "(${Uri.encode(point.address ?: "")})",
            )
        val geoIntent =
            Intent(Intent.ACTION_VIEW, geoUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        if (!tryStart(context, geoIntent)) {
            Toast.makeText(context, R.string.driver_navigate_maps_missing, Toast.LENGTH_LONG).show()
        }
    }

    fun openWaze(
        context: Context,
        point: TripPoint,
    ) {
        val wazeUri = Uri.parse("waze://?ll=${point.lat},${point.lng}&navigate=yes")
        val wazeIntent =
            Intent(Intent.ACTION_VIEW, wazeUri).apply {
                setPackage(PACKAGE_WAZE)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        if (tryStart(context, wazeIntent)) return

        // The comma is percent-encoded here, so lat 4.6 and lng -74.1 give ll=4.6%2C-74.1.
        val webUri =
            Uri.parse("https://waze.com/ul?ll=${point.lat}%2C${point.lng}&navigate=yes")
        val webIntent =
            Intent(Intent.ACTION_VIEW, webUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        if (!tryStart(context, webIntent)) {
            Toast.makeText(context, R.string.driver_navigate_waze_missing, Toast.LENGTH_LONG).show()
        }
    }

    private fun tryStart(
        context: Context,
        intent: Intent,
    ): Boolean =
        try {
            context.startActivity(intent)
            true
        } catch (_: ActivityNotFoundException) {
            false
        } catch (_: SecurityException) {
            false
        }
}
