/*
 * Callback contract for handing a scanning fragment to its implementer.
 */
package app.profile;

import com.soltator.fragments.ScanningFragment;

public interface ScanningFragmentListener {

    void attachScanningFragment(ScanningFragment scanningFragment);
}
