/*
 * Car session whose first screen is a DriverRootScreen built on its car context.
 */
package com.cytadex.androidapp.auto

import android.content.Intent
import androidx.car.app.Screen
import androidx.car.app.Session

class DriverCarSession : Session() {
    override fun onCreateScreen(intent: Intent): Screen = DriverRootScreen(carContext)
}
