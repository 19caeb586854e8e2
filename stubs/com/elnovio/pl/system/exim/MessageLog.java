// Stand-in for the host platform's MessageLog: only the members this code base calls.
package com.elnovio.pl.system.exim;

import java.util.List;

public interface MessageLog {
  default List<String> getMessages() {
    return null;
  }
}
