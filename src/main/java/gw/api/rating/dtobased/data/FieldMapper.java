/*
 * Root of the mapper hierarchy. It keeps two type resolvers for the entity and DTO type arguments,
 * which getIntrinsicType uses, and supplies a base mapToDTO step.
 */
package gw.api.rating.dtobased.data;

import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class FieldMapper<S, T> implements gw.lang.reflect.gs.IGosuClassObject {

  
  final LazyTypeResolver sTypeResolver;
  final LazyTypeResolver tTypeResolver;

  static {
    GosuClassPathThing.init();
  }
             
public FieldMapper(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
  this.sTypeResolver = sResolver;
  this.tTypeResolver = tResolver;
}
public FieldMapper(){
  this(gw.lang.reflect.ClassLazyTypeResolver.Object, gw.lang.reflect.ClassLazyTypeResolver.Object);
}  
/**
 * Copies nothing: it returns dto unchanged when both arguments are non-null and otherwise throws.
 * For example, a CoverageDTO with a null entity gives "Cannot map without a valid CoverageDTO and
 * null entity".
 */
public T mapToDTO(T dto, S entity){
    if ((dto != null && entity != null)) {
      return dto;
    } else {
      throw new java.lang.IllegalStateException((((("Cannot map without a valid " + (dto == null ? (null) : dto.getClass().getSimpleName())) + " and ") + (entity == null ? (null) : entity.getClass().getSimpleName())) + " entity"));
    }
  }

@Override
public gw.lang.reflect.IType getIntrinsicType() {
  return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType((IType) sTypeResolver.get(), (IType) tTypeResolver.get());
}

  
}
