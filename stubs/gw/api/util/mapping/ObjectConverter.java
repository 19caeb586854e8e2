// Stand-in for the host platform's ObjectConverter: only the members this code base calls.
package gw.api.util.mapping;

public class ObjectConverter {
  public Object convert(Object o1, Object o2) {
    return null;
  }

  public Object getTranslator() {
    return null;
  }
}
