// Stand-in for the host platform's GroupInUseException: only the members this code base calls.
package com.elnovio.pl.system.exception;

import entity.Group;

public class GroupInUseException extends RuntimeException {
  public GroupInUseException(Group group) {
  }
}
