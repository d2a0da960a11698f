/*
 * Robolectric checks of the car app service: the session's root list template and the host
 * validator chosen by the debuggable flag.
 */
package com.cytadex.androidapp.auto

import android.content.pm.ApplicationInfo
import androidx.car.app.model.Row
import androidx.car.app.validation.HostValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CytadexCarAppServiceTest {
    @Test
    fun sessionShowsDriverRootScreen() {
        val template = rootTemplate()
        assertEquals("Cytadex", template.title.toString())
        // The list must hold exactly one row, since single() fails on zero or several.
        val row = template.singleList!!.items.single() as Row
        assertEquals("Cytadex Conductor", row.title.toString())
        assertEquals(listOf("Conéctate desde el teléfono para recibir viajes"), row.texts.map { it.toString() })
        // The row has no click handler; its only text sends the driver to the phone.
        assertNull(row.onClickDelegate)
    }

    @Test
    fun hostValidatorAllowsAllHostsOnlyWhenDebuggable() {
        val service = Robolectric.setupService(CytadexCarAppService::class.java)
        val info = service.applicationContext.applicationInfo
        // Flags are changed on the live applicationInfo before each createHostValidator call, so
        // both branches run in one test.
        info.flags = info.flags or ApplicationInfo.FLAG_DEBUGGABLE
        assertSame(HostValidator.ALLOW_ALL_HOSTS_VALIDATOR, service.createHostValidator())

        // Clearing the bit instead expects a list-based validator whose allowed hosts include the
        // named projection package.
        info.flags = info.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        assertTrue("com.google.android.projection.gearhead" in service.createHostValidator().allowedHosts)
    }
}
