// Stand-in for the host platform's RootGroupException: only the members this code base calls.
package com.elnovio.pl.system.exception;

import entity.Group;

public class RootGroupException extends RuntimeException {
  public RootGroupException(Group group) {
  }
}
