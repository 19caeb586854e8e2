/*
 * Wraps a CalcRoutineParameter entity for KeyableDAO and fixes its three type arguments: the
 * entity type, CalcRoutineParameterDTO, and a KeyableFieldMapper parameterized on both. The
 * constructor hands KeyableDAO one resolver for each of these types. KeyableDAO then builds the
 * DTO and the mapper from them and fills the DTO from the entity.
 */
package gw.api.rating.dtobased.accessors;

import entity.CalcRoutineParameter;

import gw.api.rating.dtobased.data.CalcRoutineParameterDTO;
import gw.api.rating.dtobased.mappers.KeyableFieldMapper;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class CalcRoutineParameterDAO extends gw.api.rating.dtobased.accessors.KeyableDAO<CalcRoutineParameter, CalcRoutineParameterDTO, KeyableFieldMapper<CalcRoutineParameter, CalcRoutineParameterDTO>>  implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

private static gw.lang.reflect.IType calcRoutineParameterType() {
    return TypeSystem.getByFullName( "entity.CalcRoutineParameter", "_default_" );
  }
  private static gw.lang.reflect.IType keyableFieldMapperType() {
    // Builds KeyableFieldMapper<CalcRoutineParameter, CalcRoutineParameterDTO>, so the mapper that
    // KeyableDAO instantiates carries both type arguments instead of the bare mapper type.
    return TypeSystem.getByFullName( "gw.api.rating.dtobased.mappers.KeyableFieldMapper", "_default_" ).getParameterizedType( TypeSystem.getByFullName("entity.CalcRoutineParameter", "_default_"), TypeSystem.getByFullName("gw.api.rating.dtobased.data.CalcRoutineParameterDTO", "_default_") );
  }
  
  public CalcRoutineParameterDAO( CalcRoutineParameter obj) {
    super( new gw.lang.reflect.LazyTypeResolver(CalcRoutineParameterDAO::calcRoutineParameterType),
           new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.CalcRoutineParameterDTO", "_default_"),
           new gw.lang.reflect.LazyTypeResolver(CalcRoutineParameterDAO::keyableFieldMapperType), obj );
  }
  
  /**
   * The class declares no type parameters, so getType(this) is returned as is, with no
   * parameterization.
   */
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this); }
}
