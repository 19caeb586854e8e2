// Stand-in for the host platform's PluginException: only the members this code base calls.
package com.elnovio.pl.system.integration.plugins;

public class PluginException extends RuntimeException {
  public PluginException() {
  }

  public PluginException(String message) {
    super(message);
  }

  public PluginException(String message, Throwable cause) {
    super(message, cause);
  }
}
