package de.torviro;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import anywheresoftware.b4a.BA;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Utility class to access application's signing signature(s).
 */
@BA.Author("ExampleAuthor")
@BA.Version(0.0f)
@BA.ShortName("SignatureHelper")
public class SignatureHelperwrapper {

    private static BA ba = null;
    private String eventName;
    public static final String TAG = "SignatureHelperwrapper";
    /** Hashing algorithm used is SHA-256 for signing signatures of the apps. */
    private static final String HASH_TYPE = "SHA-256";

    /** Number of bytes of the hash code that get jused for signing signatures of the apps. */
    public static final int NUM_HASHED_BYTES = 9;

    /**
     * Number of the base64 encoded characters desired.
     */
    public static final int NUM_BASE64_CHAR = 11;

    public SignatureHelperwrapper() {
    }

    public void Initialize(BA ba, String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
    }

    // Get package signatures for the current package.
    public ArrayList<String> getAppSignatures(BA ba){
        ArrayList<String> appCodes = new ArrayList<>();

        try {
            // Get all package signatures for the current package
            String packageName = BA.packageName;
            // The package name comes from BA.packageName, not from the passed context, so it
            // always reports the host app's own package.
            PackageInfo packageInfo = ba.context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;

            // For each signature create a compatible hash
            for (Signature signature : signatures) {
                // Each signing certificate yields its own entry; a signature whose hash fails is
                // skipped, so the list may be shorter than the signature array.
                String hash = hash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(hash);
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            BA.Log("Unable to find package to obtain hash.");
        }
        return appCodes;
    }

    /**
     * Hashes "packageName signature" with a single space between, takes the first 9 bytes of the
     * SHA-256 digest and encodes them as 11 Base64 characters.
     */
    private static String hash(String packageName, String signature) {
        String appInfo = packageName + " " + signature;
        String hashSignature = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            // Nine bytes are 72 bits, which Base64 turns into exactly 12 characters with no
            // padding; the substring below keeps 11 of them.
            byte[] hashSignatureBytes = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            hashSignature = Base64.encodeToString(hashSignatureBytes, Base64.NO_PADDING | Base64.NO_WRAP);

            // truncated into NUM_BASE64_CHAR characters
            hashSignature = hashSignature.substring(0, NUM_BASE64_CHAR);
            BA.Log(String.format("pkg: %s -- hash: %s", packageName, hashSignature));
        } catch (NoSuchAlgorithmException e) {
            BA.Log("hash:NoSuchAlgorithm" + e.toString());
        }
        // Returns null only when SHA-256 is unavailable.
        return hashSignature;
    }



    //Helpfile
    public static void LIBRARY_DOC(){}
}
