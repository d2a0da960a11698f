/*
 * Draws the car display's only screen, a list titled Cytadex with one fixed row telling the driver
 * to connect from the phone to receive trips.
 */
package com.cytadex.androidapp.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template

class DriverRootScreen(carContext: CarContext) : Screen(carContext) {
    override fun onGetTemplate(): Template {
        val row = Row.Builder()
            .setTitle("Cytadex Conductor")
            .addText("Conéctate desde el teléfono para recibir viajes")
            .build()

        // The template is rebuilt on every onGetTemplate call but never changes, because nothing
        // in it depends on app state.
        return ListTemplate.Builder()
            .setTitle("Cytadex")
            .setSingleList(
                ItemList.Builder()
                    .addItem(row)
                    .build(),
            )
            .build()
    }
}
