// Stand-in for the host platform's DefaultDataFactory: only the members this code base calls.
package com.elnovio.pl.system.server;

import java.util.List;

public class DefaultDataFactory {
  protected void addProductFilesFromClasspath(List<DefaultDataFile> dataFiles) {
  }
}
