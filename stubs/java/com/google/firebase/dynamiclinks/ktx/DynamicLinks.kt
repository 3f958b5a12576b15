// Stand-in for firebase-dynamic-links-ktx's extension (com.google.firebase.dynamiclinks.ktx), which no
// registry here serves: Firebase.dynamicLinks is the FirebaseDynamicLinks stand-in.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
