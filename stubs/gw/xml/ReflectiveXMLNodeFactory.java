// Stand-in for the host platform's ReflectiveXMLNodeFactory: only the members this code base calls.
package gw.xml;

public class ReflectiveXMLNodeFactory {
  public ReflectiveXMLNodeFactory(String s) {
  }

  public void setClassSuffix(String s) {
  }
}
