// Stand-in for the host platform's ISymbol: only the members this code base calls.
package gw.lang.parser;

/** A named value that a template or expression reads. */
public class ISymbol {
  private final String _name;
  private final Object _value;

  public ISymbol(String name, Object value) {
    _name = name;
    _value = value;
  }

  public String getName() {
    return _name;
  }

  public Object getValue() {
    return _value;
  }
}
