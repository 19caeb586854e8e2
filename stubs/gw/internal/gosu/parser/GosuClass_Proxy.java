// Stand-in for the host platform's GosuClass_Proxy: only the members this code base calls.
// The type of a script-compiled class; the stand-in's script class types are of this kind.
package gw.internal.gosu.parser;

import gw.lang.reflect.IType;
import java.util.Collection;

public interface GosuClass_Proxy extends IType {
  /** Type arguments are erased: the parameterized type is this raw type. */
  default IType getParameterizedType(IType[] iTypes) {
    return this;
  }

  default Collection getSubtypes() {
    return null;
  }
}
