// Stand-in for firebase-common-ktx's com.google.firebase.ktx.Firebase, which no registry here serves
// (the served firebase-common 20.0.0 lacks it): the object that Firebase's Kotlin extensions hang on.
package com.google.firebase.ktx

object Firebase
