/*
 * Root of the accessor hierarchy: it holds an entity, a DTO and a field mapper, and keeps the
 * three type resolvers that subclasses pass up. Construction resolves the DTO and mapper types,
 * instantiates each, and has the mapper copy the entity into the DTO, so a finished instance
 * already holds a filled DTO. Getters expose all three objects, and setters can swap the DTO or
 * the mapper afterwards.
 */
package gw.api.rating.dtobased.accessors;

import entity.KeyableBean;

import gw.api.rating.dtobased.data.KeyableDTO;
import gw.api.rating.dtobased.mappers.KeyableFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class KeyableDAO<S extends KeyableBean, T extends gw.api.rating.dtobased.data.KeyableDTO, M extends KeyableFieldMapper>   implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  final gw.lang.reflect.LazyTypeResolver rS;
  final gw.lang.reflect.LazyTypeResolver rT;
  final gw.lang.reflect.LazyTypeResolver rM;
  /**
   * Assigned only in the constructor; unlike dto and mapper, it has no setter.
   */
  KeyableBean entity;
  KeyableDTO dto;
  KeyableFieldMapper mapper;
  public KeyableDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  KeyableBean entity) {
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
    this.entity = entity;
    // DTO and mapper are created from the resolved type parameters
    dto = (gw.api.rating.dtobased.data.KeyableDTO)gw.internal.gosu.runtime.GosuRuntimeMethods.newInstance((IType)rT.get(), this, new Object[0] );
    mapper = (gw.api.rating.dtobased.mappers.KeyableFieldMapper)gw.internal.gosu.runtime.GosuRuntimeMethods.newInstance((IType)rM.get(), this, new Object[0] );
    // This must run after both newInstance calls, because it writes into the new DTO using the new
    // mapper.
    mapper.mapToDTO(dto, entity);
  }
  private static gw.lang.reflect.IType keyableBeanType() {
    return TypeSystem.getByFullName( "entity.KeyableBean", "_default_" );
  }
  
  public KeyableDAO( KeyableBean obj) {
    this( new gw.lang.reflect.LazyTypeResolver(KeyableDAO::keyableBeanType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.KeyableDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.KeyableFieldMapper", "_default_"), obj );
  }
  
  public KeyableBean getEntity() {
    return entity;
  }
  public KeyableDTO getDTO() {
    return dto;
  }
  /**
   * Replaces the DTO without calling mapToDTO again, so the new DTO holds only what the caller put
   * in it.
   */
  public void setDTO( KeyableDTO dto ) {
    this.dto = dto;
  }
  public KeyableFieldMapper getFieldMapper() {
    return mapper;
  }
  public void setFieldMapper( KeyableFieldMapper mapper ) {
    this.mapper = mapper;
  }
  
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
