/*
 * Maps effective-dated entities onto EffDatedDTO subclasses. mapToDTO first runs the superclass
 * mapping, then copies the fixed ID, the effective and expiration dates and the slice date. It
 * builds the branch DTO by wrapping the entity's branch in a PolicyPeriodDAO. The constructors
 * follow the pattern of the other mappers: wrapped resolvers go up the chain, and the originals
 * stay in this class's fields for getIntrinsicType.
 */
package gw.api.rating.dtobased.mappers;

import entity.EffDated;
import entity.PolicyPeriod;

import gw.api.rating.dtobased.accessors.PolicyPeriodDAO;
import gw.api.rating.dtobased.data.EffDatedDTO;
import gw.api.rating.dtobased.data.PolicyPeriodDTO;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class EffDatedFieldMapper<S extends EffDated, T extends EffDatedDTO> extends EffDatedBaseFieldMapper<S, T> implements gw.lang.reflect.gs.IGosuClassObject {

  
  final LazyTypeResolver sTypeResolver;
  final LazyTypeResolver tTypeResolver;

  static {
    GosuClassPathThing.init();
  }
             
public EffDatedFieldMapper(LazyTypeResolver sResolver, LazyTypeResolver tResolver){
  super(new gw.lang.reflect.LazyTypeResolver(() -> sTypeOf(sResolver, tResolver)), new gw.lang.reflect.LazyTypeResolver(() -> tTypeOf(sResolver, tResolver)));
  this.sTypeResolver = sResolver;
  this.tTypeResolver = tResolver;
}

  
public EffDatedFieldMapper(){
  this(new gw.lang.reflect.LazyTypeResolver(() -> entityType()), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedDTO", "_default_"));
}  
  
@Override
public T mapToDTO(T dto, S entity){
      // The superclass result is reassigned to dto, so the setters below act on whatever object
      // the superclass returns.
      dto =  (T) super.mapToDTO(dto, entity);
      dto.setFixedId(entity == null ? (null) : entity.getFixedId());
      dto.setEffectiveDate(entity == null ? (null) : entity.getEffectiveDate());
      dto.setExpirationDate(entity == null ? (null) : entity.getExpirationDate());
      // The branch comes from getBranchUntyped and is cast to PolicyPeriod, and a new
      // PolicyPeriodDAO is made on each call to produce the nested DTO. A branch that is not a
      // PolicyPeriod fails here with ClassCastException.
      dto.setBranch((PolicyPeriodDTO) new PolicyPeriodDAO((PolicyPeriod) (entity == null ? (null) : entity.getBranchUntyped())).getDTO());
      dto.setSliceDate(entity == null ? (null) : entity.getSliceDate());
    
    return dto;
  }

  private static IType entityType() {
    return gw.lang.reflect.TypeSystem.getByFullName("entity.EffDated", "_default_");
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
