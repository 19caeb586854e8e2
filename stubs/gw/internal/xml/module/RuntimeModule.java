// Stand-in for the host platform's RuntimeModule: only the members this code base calls.
package gw.internal.xml.module;

public class RuntimeModule {
  public Object makeStringStringMap(String[] ss) {
    return null;
  }
}
