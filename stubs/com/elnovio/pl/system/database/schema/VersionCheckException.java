// Stand-in for the host platform's VersionCheckException: only the members this code base calls.
package com.elnovio.pl.system.database.schema;

import java.io.IOException;

public class VersionCheckException extends RuntimeException {
  public VersionCheckException(String s, IOException ioException) {
  }
}
