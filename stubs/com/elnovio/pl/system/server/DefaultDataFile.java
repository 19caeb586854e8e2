// Stand-in for the host platform's DefaultDataFile: only the members this code base calls.
package com.elnovio.pl.system.server;

import com.elnovio.pc.system.server.PCDefaultDataFactory;

public class DefaultDataFile {
  public DefaultDataFile(String s, Class<PCDefaultDataFactory> clazz) {
  }
}
