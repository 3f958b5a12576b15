package com.solteren.app

import android.app.Application
import android.content.Context

import com.pixplicity.easyprefs.library.Prefs

class MonApp :Application(){

    override fun onCreate() {
        // Prefs must be set up here, before any activity reads or writes it; values go to a
        // private file named after the package.
        super.onCreate()
        Prefs.Builder()
            .setContext(this)
            .setMode(Context.MODE_PRIVATE)
            .setPrefsName(packageName)
            .setUseDefaultSharedPreference(false)
            .build()

    }
}
