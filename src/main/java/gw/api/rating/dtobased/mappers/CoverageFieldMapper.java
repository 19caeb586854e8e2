/*
 * Maps a Coverage entity onto a CoverageDTO. It runs the effective-dated mapping of
 * EffDatedFieldMapper first and then copies the pattern code and currency. Each constructor passes
 * its entity and DTO type resolvers up the chain wrapped in new resolvers, and keeps the originals
 * in its own fields for getIntrinsicType.
 */
package gw.api.rating.dtobased.mappers;

import entity.Coverage;

import gw.api.rating.dtobased.data.CoverageDTO;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class CoverageFieldMapper<S extends Coverage, T extends CoverageDTO> extends EffDatedFieldMapper<S, T> implements gw.lang.reflect.gs.IGosuClassObject {

  
  /**
   * These fields are separate from the same-named fields up the chain, and each class's
   * getIntrinsicType reads its own copies.
   */
  final LazyTypeResolver sTypeResolver;
  final LazyTypeResolver tTypeResolver;

  static {
    GosuClassPathThing.init();
  }
             
public CoverageFieldMapper(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
  super(new gw.lang.reflect.LazyTypeResolver(() -> sTypeOf(sResolver, tResolver)), new gw.lang.reflect.LazyTypeResolver(() -> tTypeOf(sResolver, tResolver)));
  this.sTypeResolver = sResolver;
  this.tTypeResolver = tResolver;
}

  
public CoverageFieldMapper(){
  // With no arguments, the entity type is looked up by the name entity.Coverage and the DTO type
  // by the CoverageDTO class name, both through the type system rather than class literals.
  this(new gw.lang.reflect.LazyTypeResolver(() -> entityType()), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.CoverageDTO", "_default_"));
}  
  
@Override
public T mapToDTO(T dto, S entity){
      dto =  (T) super.mapToDTO(dto, entity);
      dto.setPatternCode(entity == null ? (null) : entity.getPatternCode());
      dto.setCurrency(entity == null ? (null) : entity.getCurrency());
    
    return dto;
  }

private static IType entityType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.Coverage", "_default_");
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
