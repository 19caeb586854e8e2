// Stand-in for the host platform's ProductModelClassRegistry: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

public class ProductModelClassRegistry {
  public static Object instance() {
    return null;
  }
}
