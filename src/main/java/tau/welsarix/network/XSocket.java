package tau.welsarix.network;

import java.io.ByteArrayInputStream;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class XSocket {

    /**
     * Expects DER or PEM X.509 certificates and an unencrypted PKCS#8 RSA private key; other key
     * types fail in generatePrivate.
     */
    public static SSLContext getSSLSocket(byte[] CACert,byte[] Cert,byte[] PrivKey) throws Exception {
        X509Certificate ca;
        X509Certificate client_cert;
        PrivateKey key;

        // load CA certificate
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        ByteArrayInputStream ca_stream = new ByteArrayInputStream(CACert);
        ca = (X509Certificate)cf.generateCertificate(ca_stream);

        // load client certificate
        ByteArrayInputStream cli_stream = new ByteArrayInputStream(Cert);
        client_cert = (X509Certificate)cf.generateCertificate(cli_stream);

        // load client private key
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(PrivKey);

        KeyFactory kf = KeyFactory.getInstance("RSA");
        key = kf.generatePrivate(spec);

        // CA certificate is used to authenticate server
        KeyStore ca_keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null creates an empty in-memory keystore, required before entries can be
        // added.
        ca_keystore.load(null, null);
        ca_keystore.setCertificateEntry("ca-cert", ca);

        // client key store holds the client certificate and private key
        KeyStore cli_keystore = KeyStore.getInstance(KeyStore.getDefaultType());
        cli_keystore.load(null,null);
        cli_keystore.setCertificateEntry("client-cert",client_cert);

        // The key is stored with an empty password, which must match the one given to the
        // KeyManagerFactory below.
        cli_keystore.setKeyEntry("client-key",key,new char[0],new Certificate[] {client_cert});

        //Describe the trust manager that will trust the given CA certificate
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Only the given CA is trusted, so servers signed by other authorities are rejected.
        trustManagerFactory.init(ca_keystore);
        //Describe the key manager that will pass the client certificate
        KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagerFactory.init(cli_keystore,new char[0]);

        //Generate the SSLContext from the above
        SSLContext sslcontext = SSLContext.getInstance("TLSv1.2");
        // A null SecureRandom makes the context use its default source of randomness.
        sslcontext.init(keyManagerFactory.getKeyManagers(),trustManagerFactory.getTrustManagers(),null);

        return sslcontext;
    }
}
