// Stand-in for the host platform's AbstractFieldVerifier: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pl.system.locale.DisplayKey;

public class AbstractFieldVerifier {
  public ProductModelVerificationException createProductModelVerificationException(Object o, DisplayKey displayKey, Object[] os) {
    return null;
  }

  public Object getPropertyInfo() {
    return null;
  }
}
