/*
 * Robolectric check that the demand adapter shows only the first eight zones and formats surge and
 * request count.
 */
package com.cytadex.androidapp.driver

import android.widget.TextView
import com.cytadex.androidapp.R
import com.cytadex.androidapp.push.DriverDemandZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverDemandAdapterTest {
    @Test
    fun showsFirstEightZonesWithSurgeAndRequests() {
        val adapter = DriverDemandAdapter()
        // Zone n gets surge 1.0 + n/10 and 3n requests, so zone 8 gives 1.8 and 24, matching the
        // row at index 7.
        adapter.submit((1..10).map { DriverDemandZone("Zona $it", 1.0 + it / 10.0, it * 3) })
        val list = showInList(adapter)

        assertEquals(8, list.childCount)
        val row = list.getChildAt(7)
        assertEquals("Zona 8", row.findViewById<TextView>(R.id.tvDemandZone).text.toString())
        assertEquals("Tarifa x1.8", row.findViewById<TextView>(R.id.tvDemandSurge).text.toString())
        assertEquals("24 solicitudes", row.findViewById<TextView>(R.id.tvDemandMeta).text.toString())
    }
}
