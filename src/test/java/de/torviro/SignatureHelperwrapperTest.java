/*
 * Gives the Robolectric package a single made-up signature, then checks that
 * SignatureHelperwrapper.getAppSignatures returns one hash for it. The hash is the SMS Retriever
 * app hash: SHA-256 of the package name, a space and the signature's hex text, with the first 9
 * bytes Base64-encoded and cut to 11 characters.
 */
package de.torviro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

@RunWith(RobolectricTestRunner.class)
public class SignatureHelperwrapperTest {
    @Test
    public void appHashIsTheSmsRetrieverHashOfEachSignature() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Signature sig = new Signature("3082a1b2c3d4");
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Replacing the package's signatures makes the helper read exactly this one.
        info.signatures = new Signature[]{sig};
        BA ba = new BA(app, null, null, "com.welsarix.trs", "com.welsarix.trs.main");
        SignatureHelperwrapper helper = new SignatureHelperwrapper();
        helper.Initialize(ba, "sig");

        byte[] digest = MessageDigest.getInstance("SHA-256").digest(("com.welsarix.trs " + sig.toCharsString()).getBytes("UTF-8"));
        // 9 bytes encode to 12 Base64 characters with no padding, and the first 11 are kept.
        String expected = Base64.getEncoder().encodeToString(Arrays.copyOf(digest, 9)).substring(0, 11);
        assertEquals(Arrays.asList(expected), helper.getAppSignatures(ba));
    }
}
