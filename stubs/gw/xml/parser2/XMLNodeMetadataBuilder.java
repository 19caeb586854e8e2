// Stand-in for the host platform's XMLNodeMetadataBuilder: only the members this code base calls.
package gw.xml.parser2;

public class XMLNodeMetadataBuilder {
  public static Object attribute(String s, Class<? extends Object> clazz) {
    return null;
  }

  public static Object childList(String s, Class<? extends PLXMLNode> clazz) {
    return null;
  }
}
