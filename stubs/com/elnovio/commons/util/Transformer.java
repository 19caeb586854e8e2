// Stand-in for the host platform's Transformer: only the members this code base calls.
package com.elnovio.commons.util;

import entity.EffDated;
import entity.KeyableBean;
import gw.xml.parser2.PLXMLNode;

public class Transformer<T, U> {
  public KeyableBean transform(EffDated item) {
    return null;
  }

  public PLXMLNode transform(Object bk) {
    return null;
  }
}
