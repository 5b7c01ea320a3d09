package fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the fingerprint helper library's object that starter._fingerprint holds (outside
 * code, not in the tree): isAvailable() tells, from Android's FingerprintManager, whether this
 * device can check a fingerprint (it has the sensor and a fingerprint is enrolled).
 */
public class FingerprintHelper {
    @SuppressWarnings("deprecation")
    public boolean isAvailable() {
        FingerprintManager fm = (FingerprintManager) BA.applicationContext.getSystemService(Context.FINGERPRINT_SERVICE);
        // A missing FingerprintManager gives false before either the hardware or the enrolment
        // query runs.
        return fm != null && fm.isHardwareDetected() && fm.hasEnrolledFingerprints();
    }
}
