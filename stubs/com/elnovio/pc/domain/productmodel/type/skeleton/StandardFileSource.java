// Stand-in for the host platform's StandardFileSource: only the members this code base calls.
package com.elnovio.pc.domain.productmodel.type.skeleton;

public class StandardFileSource {
  public StandardFileSource(String s) {
  }
}
