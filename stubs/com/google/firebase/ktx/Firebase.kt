// Stand-in for Firebase's Kotlin entry object (Firebase is not served): the receiver of the per-product
// extensions, such as Firebase.performance.
package com.google.firebase.ktx

object Firebase
