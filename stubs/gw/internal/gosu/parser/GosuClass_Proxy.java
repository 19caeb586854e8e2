// Stand-in for the host platform's GosuClass_Proxy: only the members this code base calls.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;
import java.util.Collection;

public class GosuClass_Proxy implements IType {
  public IType getParameterizedType(IType[] iTypes) {
    return null;
  }

  public Collection getSubtypes() {
    return null;
  }
}
