// Stands in for the device's "AndroidKeyStore" security provider, which Robolectric lacks: the key store and the AES
// key generator that take Android's KeyGenParameterSpec, backed by a software PKCS12 key store kept in memory. A test or
// the start command installs it, as a device has it, with AndroidKeyStoreProvider.install().
package standin;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {
    private static final char[] PROTECTION = "device".toCharArray();
    private final KeyStore keys;

    public AndroidKeyStoreProvider() throws Exception {
        super("AndroidKeyStore", "1.0", "Stand-in for the device key store");
        keys = KeyStore.getInstance("PKCS12");
        keys.load(null, null);
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override public Object newInstance(Object parameter) { return new Store(); }
        });
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override public Object newInstance(Object parameter) { return new Generator(); }
        });
    }

    /** Replaces any earlier instance, so each test starts with an empty key store. */
    public static void install() throws Exception {
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required");
            spec = (KeyGenParameterSpec) params;
        }

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("KeyGenParameterSpec required"); }

        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("KeyGenParameterSpec required"); }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // Only the alias and key size are taken from the spec. The purposes, block modes,
                // paddings and user-authentication rules that Android's key store enforces on a
                // key are ignored here. The key is an ordinary SunJCE AES key whose getEncoded
                // gives its raw bytes, where a device key gives null.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(spec.getKeySize() > 0 ? spec.getKeySize() : 128);
                SecretKey key = generator.generateKey();
                keys.setKeyEntry(spec.getKeystoreAlias(), key, PROTECTION, null);
                return key;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
            try { return keys.getKey(alias, PROTECTION); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return call(() -> keys.getCertificateChain(alias)); }
        @Override public Certificate engineGetCertificate(String alias) { return call(() -> keys.getCertificate(alias)); }
        @Override public Date engineGetCreationDate(String alias) { return call(() -> keys.getCreationDate(alias)); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException { keys.setKeyEntry(alias, key, PROTECTION, chain); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException { keys.setKeyEntry(alias, key, chain); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException { keys.setCertificateEntry(alias, cert); }
        @Override public void engineDeleteEntry(String alias) throws KeyStoreException { keys.deleteEntry(alias); }
        @Override public Enumeration<String> engineAliases() { return call(keys::aliases); }
        @Override public boolean engineContainsAlias(String alias) { return call(() -> keys.containsAlias(alias)); }
        @Override public int engineSize() { return call(keys::size); }
        @Override public boolean engineIsKeyEntry(String alias) { return call(() -> keys.isKeyEntry(alias)); }
        @Override public boolean engineIsCertificateEntry(String alias) { return call(() -> keys.isCertificateEntry(alias)); }
        @Override public String engineGetCertificateAlias(Certificate cert) { return call(() -> keys.getCertificateAlias(cert)); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException("The device key store is not written out"); }
        /**
         * Any stream and password are accepted and nothing is loaded, where Android's key store
         * rejects a non-null stream.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    private interface Call<T> { T run() throws KeyStoreException; }

    private static <T> T call(Call<T> call) {
        try { return call.run(); } catch (KeyStoreException e) { throw new IllegalStateException(e); }
    }
}
