/*
 * Lists config keys with their current value and an editable override held in a TweakStore. Keys
 * are sorted once at construction, and OverrideKeyFilter replaces filteredKeys with the matching
 * subset. Each row's OverrideTextWatcher writes edits back to the store, and the reset button
 * removes that row's override.
 */
package app.ui2

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import app.orders.ui.AppConfig
import app.orders.ui.Localizer
import app.orders.ui.TweakStore
import soltator.web.app.R

class OverrideKeysAdapter(
  keys: MutableList<String>,
  val tweakStore: TweakStore,
  val localizer: Localizer,
  val useStaticLabels: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

  class KeyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val keyValue: TextView =
      itemView.findViewById(R.id.key_value)!!

    val keyName: TextView = itemView.findViewById(R.id.key_name)!!

    val overrideInput: EditText =
      itemView.findViewById(R.id.key_override)!!

    val resetButton: Button =
      itemView.findViewById(R.id.key_reset)!!
  }

  /**
   * Both fields start as the very list passed in, so the sort in init orders both.
   */
  val allKeys = keys
  var filteredKeys = keys

  /**
   * True only while onBindViewHolder runs, so OverrideTextWatcher ignores the setText done there.
   */
  var isBinding = false

  init {
    Collections.sort(keys)
  }

  /** Drops every override, and shows the rows without them. */
  fun resetAllTweaks() {
    tweakStore.setOverrides(HashMap())
    notifyDataSetChanged()
  }

  override fun getFilter(): Filter = OverrideKeyFilter(this)
  override fun getItemCount() = filteredKeys.size
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val viewHolder = holder as KeyViewHolder

    isBinding = true

    val key = filteredKeys[position]
    viewHolder.keyName.text = key
    // The shown value comes from AppConfig when useStaticLabels is set, else from the localizer.
    viewHolder.keyValue.text = if (useStaticLabels) AppConfig.getStringFromConfig(key) else localizer.localize(key)
    viewHolder.overrideInput.setText(tweakStore.getOverrides()[key])
    // The input type follows the shown value: "30" parses as a long, so only digits are allowed,
    // while "abc" throws and leaves plain text input.
    try {
      // Try to parse long value
      java.lang.Long.parseLong(viewHolder.keyValue.text.toString())
      // Long parsed OK, we can safely allow numbers only
      viewHolder.overrideInput.inputType = InputType.TYPE_CLASS_NUMBER
    } catch (e: Exception) {
      // Unseccesful parsing to long value, set as text type
      viewHolder.overrideInput.inputType = InputType.TYPE_CLASS_TEXT
    }
    isBinding = false
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_override_tweaks, parent, false)

    val holder = KeyViewHolder(view)

    holder.overrideInput.addTextChangedListener(OverrideTextWatcher(this, holder))
    holder.resetButton.setOnClickListener {
      // Drops the override of this row's key
      val overrides = tweakStore.getOverrides()
      // The key is looked up by the row's position at click time, so it matches the row currently
      // shown.
      overrides.remove(filteredKeys[holder.bindingAdapterPosition])
      tweakStore.setOverrides(overrides)
      notifyItemChanged(holder.bindingAdapterPosition)
    }

    return holder
  }
}
