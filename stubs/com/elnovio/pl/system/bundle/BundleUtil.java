// Stand-in for the host platform's BundleUtil: only the members this code base calls.
package com.elnovio.pl.system.bundle;

import entity.KeyableBean;
import gw.pl.persistence.core.Bundle;

public class BundleUtil {
  public static KeyableBean copyBeanGraphToBundle(KeyableBean keyableBean, Bundle bundle) {
    return null;
  }
}
