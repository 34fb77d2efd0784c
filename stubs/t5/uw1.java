// Stand-in for the crypto library's JCE engine factory interface.
package t5;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface uw1 {
    Object f(String algorithm, Provider provider) throws GeneralSecurityException;
}
