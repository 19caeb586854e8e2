// Stand-in for the host platform's NameTranslator: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public class NameTranslator {
  public IFieldMapper getFieldMapper(IType iType, IPropertyInfo iPropertyInfo) {
    return null;
  }

  public IType translateClass(Object o) {
    return null;
  }

  public String translateTypeCode(String s1, String s2) {
    return null;
  }

  public String translateTypelistName(String s) {
    return null;
  }
}
