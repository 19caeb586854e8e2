/*
 * Abstract accessor for EffDatedBase entities, the layer between KeyableDAO and the EffDatedDAO
 * and EffDatedBranchDAO accessors. Its constructors only forward an entity and three type
 * resolvers up to KeyableDAO. Each resolver is wrapped so that KeyableDAO sees the same types the
 * caller chose. Given only an entity, it defaults to EffDatedBase, EffDatedBaseDTO and
 * EffDatedBaseFieldMapper.
 */
package gw.api.rating.dtobased.accessors;

import entity.EffDatedBase;

import gw.api.rating.dtobased.mappers.EffDatedBaseFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class EffDatedBaseDAO<S extends EffDatedBase, T extends gw.api.rating.dtobased.data.EffDatedBaseDTO, M extends EffDatedBaseFieldMapper>  extends gw.api.rating.dtobased.accessors.KeyableDAO<S, T, M>  implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

private static gw.lang.reflect.IType typeS(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rS.get();
  }
  private static gw.lang.reflect.IType typeT(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rT.get();
  }
  private static gw.lang.reflect.IType typeM(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rM.get();
  }
  
  /**
   * These hold the caller's resolvers. They shadow KeyableDAO's fields of the same names, which
   * hold the wrapping resolvers instead.
   */
  final gw.lang.reflect.LazyTypeResolver rS;
  final gw.lang.reflect.LazyTypeResolver rT;
  final gw.lang.reflect.LazyTypeResolver rM;
  public EffDatedBaseDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  EffDatedBase obj) {
    super( new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBaseDAO.typeS(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBaseDAO.typeT(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBaseDAO.typeM(resolverS, resolverT, resolverM)), obj );
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
  }
  private static gw.lang.reflect.IType effDatedBaseType() {
    return TypeSystem.getByFullName( "entity.EffDatedBase", "_default_" );
  }
  
  public EffDatedBaseDAO( EffDatedBase obj) {
    // The entity-type resolver calls a static lookup through a method reference, while the DTO and
    // mapper types are named as strings in the "_default_" module.
    this( new gw.lang.reflect.LazyTypeResolver(EffDatedBaseDAO::effDatedBaseType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedBaseDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.EffDatedBaseFieldMapper", "_default_"), obj );
  }
  
  /**
   * Calls get() on all three resolvers. The entity-type resolver is first read here, because
   * KeyableDAO's constructor reads only the DTO and mapper resolvers.
   */
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
