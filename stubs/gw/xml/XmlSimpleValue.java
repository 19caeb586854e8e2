// Stand-in for the host platform's XmlSimpleValue: only the members this code base calls.
package gw.xml;

public class XmlSimpleValue {
  private final String _value;

  public XmlSimpleValue(String value) {
    _value = value;
  }

  public String getStringValue() {
    return _value;
  }

  // Schema-less stand-in: the value stays text; callers coerce it.
  public Object getGosuValue() {
    return _value;
  }
}
