package common

import android.util.Patterns

/** Whether the text is an email address. */
fun String?.isStringEmail(): Boolean = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
