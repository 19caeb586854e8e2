/*
 * Concrete accessor for EffDated entities and the superclass of CoverageDAO and PolicyLineDAO. It
 * carries the three type arguments as resolvers. The ones it receives are kept in its fields and
 * also forwarded, wrapped, to EffDatedBaseDAO. As a result, KeyableDAO builds its DTO and mapper
 * from whatever types the outermost constructor picked.
 */
package gw.api.rating.dtobased.accessors;

import entity.EffDated;

import gw.api.rating.dtobased.mappers.EffDatedFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class EffDatedDAO<S extends EffDated, T extends gw.api.rating.dtobased.data.EffDatedDTO, M extends EffDatedFieldMapper>  extends gw.api.rating.dtobased.accessors.EffDatedBaseDAO<S, T, M>  implements gw.lang.reflect.gs.IGosuClassObject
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
   * These stay null until super() returns; while the superclass constructors run, only the
   * captured constructor parameters hold the resolvers.
   */
  final gw.lang.reflect.LazyTypeResolver rS;
  final gw.lang.reflect.LazyTypeResolver rT;
  final gw.lang.reflect.LazyTypeResolver rM;
  public EffDatedDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  EffDated obj) {
    super( new gw.lang.reflect.LazyTypeResolver(() -> EffDatedDAO.typeS(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedDAO.typeT(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedDAO.typeM(resolverS, resolverT, resolverM)), obj );
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
  }
  private static gw.lang.reflect.IType effDatedType() {
    return TypeSystem.getByFullName( "entity.EffDated", "_default_" );
  }
  
  /**
   * The DTO and mapper types are given by name and are resolved when KeyableDAO's constructor
   * calls get() on them.
   */
  public EffDatedDAO( EffDated obj) {
    this( new gw.lang.reflect.LazyTypeResolver(EffDatedDAO::effDatedType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.EffDatedFieldMapper", "_default_"), obj );
  }
  
  /**
   * Example: for new EffDatedDAO(e) this yields EffDatedDAO parameterized by EffDated, EffDatedDTO
   * and EffDatedFieldMapper, built from getType(this) plus the three resolved types.
   */
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
