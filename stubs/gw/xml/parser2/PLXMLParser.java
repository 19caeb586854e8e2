// Stand-in for the host platform's PLXMLParser: only the members this code base calls.
package gw.xml.parser2;

import java.io.File;
import java.io.InputStream;

public class PLXMLParser<T> {
  public PLXMLParser(Object o) {
  }

  public T parseFile(File file) {
    return null;
  }

  public T parseInputStream(InputStream inputStream, String s) {
    return null;
  }

  public PLXMLNode parseString(String s, Object o) {
    return null;
  }
}
