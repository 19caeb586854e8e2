// Stand-in for the host platform's type list factory: the type lists are the classes of package typekey.
package com.elnovio.commons.metadata.types;

import gw.entity.ITypeList;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

public class TypelistTypeFactory {
  public ITypeList<?> getTypeListIntrinsicType(String name) {
    IType type = TypeSystem.getByFullNameIfValid(name.contains(".") ? name : "typekey." + name);
    return type instanceof ITypeList ? (ITypeList<?>) type : null;
  }
}
