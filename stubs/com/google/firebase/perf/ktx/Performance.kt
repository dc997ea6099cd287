// Stand-in for Firebase Performance's Kotlin extension (Firebase is not served): Firebase.performance makes
// traces that keep their start and stop times here (com.google.firebase.perf.metrics.Trace).
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.metrics.Trace

object FirebasePerformance {
    fun newTrace(name: String): Trace = Trace.e(name)
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance
