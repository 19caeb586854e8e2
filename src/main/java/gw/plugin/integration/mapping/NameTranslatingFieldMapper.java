/*
 * Sends whatever source property it is given to the single target property named by _newFieldName,
 * which is set through setnewFieldName. The source property's name plays no part in choosing the
 * target.
 */
package gw.plugin.integration.mapping;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class NameTranslatingFieldMapper extends FieldMapperBase implements IGosuClassObject
{

  String _newFieldName;

  static
  {
    GosuClassPathThing.init();
  }

  public String getnewFieldName() {
    return _newFieldName;
  }

  public void setnewFieldName(String newFieldName) {
    _newFieldName = newFieldName;
  }


  public IPropertyInfo getTargetProperty( IType targetType, IPropertyInfo sourceProperty )
  {
    // If getProperty returns null for this name, mapField skips the field.
    return (targetType.getTypeInfo()).getProperty(_newFieldName);
  }

  public String getTargetFieldName( IPropertyInfo sourceProperty )
  {
    return _newFieldName;
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
