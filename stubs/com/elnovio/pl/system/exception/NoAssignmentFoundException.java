// Stand-in for the host platform's NoAssignmentFoundException: only the members this code base calls.
package com.elnovio.pl.system.exception;

import com.elnovio.pl.system.locale.DisplayKey;

public class NoAssignmentFoundException extends RuntimeException {
  public NoAssignmentFoundException(Object o, DisplayKey displayKey) {
  }
}
