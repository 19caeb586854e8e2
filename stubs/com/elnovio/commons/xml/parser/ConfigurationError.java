// Stand-in for the host platform's ConfigurationError: only the members this code base calls.
package com.elnovio.commons.xml.parser;

public class ConfigurationError {
  private final Object _errorCode;
  private final String _message;

  public ConfigurationError(Object errorCode, String message) {
    _errorCode = errorCode;
    _message = message;
  }

  public Object getErrorCode() {
    return _errorCode;
  }

  public String getMessage() {
    return _message;
  }
}
