/*
 * Serves the app to car hosts. It lets any host connect in debuggable builds, limits hosts to an
 * allowlist otherwise, and starts a fresh DriverCarSession whenever the host asks for one.
 */
package com.cytadex.androidapp.auto

import android.content.pm.ApplicationInfo
import androidx.car.app.CarAppService
import androidx.car.app.R
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator

class CytadexCarAppService : CarAppService() {
    override fun createHostValidator(): HostValidator =
        if ((applicationContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            // Release builds accept only the hosts named in the car library's allowlist array
            // resource.
            HostValidator.Builder(applicationContext)
                .addAllowedHosts(R.array.hosts_allowlist_sample)
                .build()
        }

    override fun onCreateSession(): Session = DriverCarSession()
}
