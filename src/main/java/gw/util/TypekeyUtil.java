/*
 * Looks up a typelist type by its name under the typekey package and returns it either as an
 * ITypeList<TypeKey> or as an array of its keys, with getTypeKeys building on getTypeList.
 */
package gw.util;

import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class TypekeyUtil implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  TypekeyUtil() {
  }

  public static Object[] getTypeKeys(String typeListName) {
    ITypeList typelist = getTypeList(typeListName);
    return typelist.getTypeKeys(false).toArray();
  }

  public static ITypeList<TypeKey> getTypeList(String typeListName) {
    // The prefix is added here, so callers pass the bare list name, e.g. "Example" resolves
    // "typekey.Example".
    IType byFullName =
        TypeSystem.getByFullName("typekey." + typeListName);

    ITypeList<TypeKey> typelist;
    // A null lookup result is passed through as null; any other type that is not already an
    // ITypeList is converted by the runtime coercer to ITypeList<TypeKey>.
    if (byFullName instanceof ITypeList || byFullName == null) {
      typelist = (ITypeList<TypeKey>) byFullName;
    } else {
      typelist =
            (ITypeList<TypeKey>) (ITypeList<TypeKey>) TypeAsTransformer.coerceValue(byFullName,
                TypeSystem.getByFullName("gw.entity.ITypeList", "_default_").getParameterizedType(TypeSystem.getByFullName("gw.entity.TypeKey", "_default_")),
                RuntimeCoercer.instance());
    }
    return typelist;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
