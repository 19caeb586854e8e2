// Stand-in for the host platform's ConfigurationError: only the members this code base calls.
package com.elnovio.commons.xml.parser;

public class ConfigurationError {
  public Object getErrorCode() {
    return null;
  }
}
