// Stand-in for Firebase's ktx entry point (com.google.firebase:firebase-common-ktx), which no
// registry here serves.
package com.google.firebase.ktx

/** The receiver of the Firebase ktx extensions (Firebase.remoteConfig, Firebase.dynamicLinks). */
object Firebase
