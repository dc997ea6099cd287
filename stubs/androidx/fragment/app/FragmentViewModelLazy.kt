// Stand-in for fragment-ktx's activityViewModels (fragment-ktx is not on Maven Central): a view model
// of the fragment's activity, made by the activity's default factory on first use.
package androidx.fragment.app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> =
    ViewModelLazy(VM::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })
