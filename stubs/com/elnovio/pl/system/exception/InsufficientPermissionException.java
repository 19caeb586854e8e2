// Stand-in for the host platform's InsufficientPermissionException: only the members this code base calls.
package com.elnovio.pl.system.exception;

public class InsufficientPermissionException extends RuntimeException {
  public InsufficientPermissionException(String s) {
  }

  public InsufficientPermissionException(String s, Object o) {
  }
}
