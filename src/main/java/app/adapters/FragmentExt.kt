package app.adapters

import androidx.fragment.app.Fragment

/** Opens [fragment] over this screen, in the same container; back returns here. */
fun Fragment.replaceFragment(fragment: Fragment) {
    FragmentHelper.replace(this, fragment)
}

/** Shows [fragment] over this screen (in [containerId], default this screen's container). */
@JvmOverloads
fun Fragment.showFragment(fragment: Fragment, tag: String? = null, containerId: Int? = null) {
    parentFragmentManager.beginTransaction()
        .replace(containerId ?: id, fragment, tag)
        .addToBackStack(tag)
        .commitAllowingStateLoss()
}
