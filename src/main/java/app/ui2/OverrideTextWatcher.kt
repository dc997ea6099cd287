/*
 * Saves each edit of an override field into the adapter's TweakStore under the row's key,
 * rejecting non-numeric text when the row's shown value parses as a long.
 */
package app.ui2

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.soltator.CoreApplication

class OverrideTextWatcher(private val adapter: OverrideKeysAdapter, private val holder: OverrideKeysAdapter.KeyViewHolder) : TextWatcher {

  override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

  }

  override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

  }

  override fun afterTextChanged(editable: Editable) {
    // Skips text set during binding, so rebinding a row never writes to the store.
    if (adapter.isBinding) return
    val tweakValue = holder.overrideInput.text.toString()
    var isNumber = false
    try {
      val valueString = holder.keyValue.text.toString()
      java.lang.Long.parseLong(valueString)
      isNumber = true

      // Only reached for number keys; if this parse fails, the catch below rejects the edit.
      java.lang.Long.parseLong(tweakValue)
    } catch (e: NumberFormatException) {
      // Empty text passes, so clearing a number field stores an empty override.
      if (isNumber && TextUtils.isEmpty(tweakValue).not()) {
        // Trying to set a non number value to a numbered tweak
        CoreApplication.m("Unable to set a non-number value to a number tweak!")
        return
      }
    }

    val tweaksStore = adapter.tweakStore
    // Reads the key at the holder's current position in the filtered list.
    val keyLabel = adapter.filteredKeys[holder.bindingAdapterPosition]
    val tweaks = tweaksStore.getOverrides()
    tweaks[keyLabel] = tweakValue
    tweaksStore.setOverrides(tweaks)
  }
}
