// Stand-in for the host platform's DefaultDataFile: only the members this code base calls.
package com.elnovio.pl.system.server;

import java.io.InputStream;

/**
 * A default data file: an admin data XML resource, named relative to the package of a class.
 */
public class DefaultDataFile {
  private final String _name;
  private final Class<?> _owner;

  public DefaultDataFile(String s, Class<?> clazz) {
    _name = s;
    _owner = clazz;
  }

  String getName() {
    return _name;
  }

  InputStream open() {
    return _owner.getResourceAsStream(_name);
  }
}
