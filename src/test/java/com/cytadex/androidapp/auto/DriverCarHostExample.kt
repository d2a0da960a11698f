package com.cytadex.androidapp.auto

import android.content.Intent
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.testing.SessionController
import androidx.car.app.testing.TestCarContext
import androidx.car.app.testing.TestScreenManager
import androidx.lifecycle.Lifecycle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Plays the car host, which can't run here: starts the session that CytadexCarAppService creates
 * and prints the screen that it shows. Run with `mvn -q test -Dtest=DriverCarHostExample`.
 */
@RunWith(RobolectricTestRunner::class)
class DriverCarHostExample {
    @Test
    fun connect() {
        val template = rootTemplate()
        println("Car screen: ${template.title}")
        template.singleList!!.items.map { it as Row }.forEach { println("  ${it.title} | ${it.texts.joinToString(" | ")}") }
    }
}

fun rootTemplate(): ListTemplate {
    val service = Robolectric.setupService(CytadexCarAppService::class.java)
    val carContext = TestCarContext.createCarContext(service)
    SessionController(service.onCreateSession(), carContext, Intent()).moveToState(Lifecycle.State.CREATED)
    return carContext.getCarService(TestScreenManager::class.java).screensPushed.last().onGetTemplate() as ListTemplate
}
