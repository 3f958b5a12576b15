package com.solteren.app

import android.app.Application
import android.content.Context

import com.facebook.FacebookSdk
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
        // Done by facebook-core's init provider, whose manifest is not merged here; the live room
        // reaches its context through FacebookSdk.getApplicationContext().
        FacebookSdk.sdkInitialize(this)

    }
}
