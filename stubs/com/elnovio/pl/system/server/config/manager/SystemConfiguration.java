// Stand-in for the host platform's SystemConfiguration: only the members this code base calls.
package com.elnovio.pl.system.server.config.manager;

import gw.api.system.ParameterKey;

public class SystemConfiguration {
  /** Sets the parameter's value for the running server. */
  @SuppressWarnings("unchecked")
  public void setParameterValue(Object parameter, boolean value) {
    ((ParameterKey<Boolean>) parameter).setValue(value);
  }
}
