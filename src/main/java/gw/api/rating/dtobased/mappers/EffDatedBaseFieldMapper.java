/*
 * Mapper between EffDatedBase entities and EffDatedBaseDTO objects. It does not override mapToDTO,
 * so the mapping comes unchanged from its superclass chain. It only records its type arguments for
 * getIntrinsicType and passes them to the superclass.
 */
package gw.api.rating.dtobased.mappers;

import entity.EffDatedBase;

import gw.api.rating.dtobased.data.EffDatedBaseDTO;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class EffDatedBaseFieldMapper<S extends EffDatedBase, T extends EffDatedBaseDTO> extends KeyableFieldMapper<S, T> implements gw.lang.reflect.gs.IGosuClassObject {

  
  final LazyTypeResolver sTypeResolver;
  final LazyTypeResolver tTypeResolver;

  static {
    GosuClassPathThing.init();
  }
             
public EffDatedBaseFieldMapper(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
  // The super call gets new resolvers whose lambdas delegate to the given ones, while the given
  // ones are stored here. Both levels therefore resolve to the same pair of types.
  super(new gw.lang.reflect.LazyTypeResolver(() -> sTypeOf(sResolver, tResolver)), new gw.lang.reflect.LazyTypeResolver(() -> tTypeOf(sResolver, tResolver)));
  this.sTypeResolver = sResolver;
  this.tTypeResolver = tResolver;
}

  
public EffDatedBaseFieldMapper(){
  // The default type arguments are entity.EffDatedBase, looked up by name, and the EffDatedBaseDTO
  // class name, resolved through the type system.
  this(new gw.lang.reflect.LazyTypeResolver(() -> entityType()), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedBaseDTO", "_default_"));
}

private static IType entityType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.EffDatedBase", "_default_");
  }
  // Lazily resolves the entity type argument passed to the superclass.
  private static IType sTypeOf(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
    return (IType) sResolver.get();
  }
  // Lazily resolves the DTO type argument passed to the superclass.
    private static IType tTypeOf(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
    return (IType) tResolver.get();
  }
  
@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType((IType) sTypeResolver.get(), (IType) tTypeResolver.get());
}

}
