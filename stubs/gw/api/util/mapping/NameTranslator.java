// Stand-in for the host platform's NameTranslator: only the members this code base calls.
package gw.api.util.mapping;

import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;

public interface NameTranslator {
  IFieldMapper getFieldMapper(IType sourceType, IPropertyInfo sourceProperty);

  IType translateClass(IType sourceType);

  String translateEntityName(String entityName);

  String translateTypeCode(String typelistName, String code);

  String translateTypelistName(String typelistName);
}
