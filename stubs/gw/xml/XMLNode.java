// Stand-in for the host platform's XMLNode: only the members this code base calls.
package gw.xml;

import java.io.File;

public class XMLNode {
  public static XMLNode parse(File file) {
    return null;
  }

  public int getNumChildren() {
    return 0;
  }
}
