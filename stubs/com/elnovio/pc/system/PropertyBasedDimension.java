// Stand-in for the host platform's PropertyBasedDimension: only the members this code base calls.
package com.elnovio.pc.system;

public class PropertyBasedDimension {
  public PropertyBasedDimension(Object o, String s) {
  }
}
