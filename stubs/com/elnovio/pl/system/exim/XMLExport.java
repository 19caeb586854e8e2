// Stand-in for the host platform's XMLExport: only the members this code base calls.
package com.elnovio.pl.system.exim;

import entity.KeyableBean;
import java.util.List;

public class XMLExport {
  public static byte[] exportXmlToBytes(List<KeyableBean> list, boolean b) {
    return null;
  }
}
