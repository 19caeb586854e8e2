/*
 * Abstract accessor for Coverage entities, placed under EffDatedDAO, that passes three type
 * resolvers up the chain: one for the entity, one for the DTO and one for the mapper. The
 * four-argument constructor wraps each resolver in a new one that defers to the caller's, and
 * keeps the caller's originals in its own fields for getIntrinsicType. The one-argument
 * constructor supplies Coverage, CoverageDTO and CoverageFieldMapper as defaults. The DTO and
 * mapper types are resolved during KeyableDAO's constructor, which instantiates both.
 */
package gw.api.rating.dtobased.accessors;

import entity.Coverage;

import gw.api.rating.dtobased.mappers.CoverageFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public abstract class CoverageDAO<S extends Coverage, T extends gw.api.rating.dtobased.data.CoverageDTO, M extends CoverageFieldMapper>  extends gw.api.rating.dtobased.accessors.EffDatedDAO<S, T, M>  implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

/**
 * Each of these three helpers receives all three resolvers but returns the type resolved by only
 * one of them.
 */
private static gw.lang.reflect.IType typeS(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rS.get();
  }
  private static gw.lang.reflect.IType typeT(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rT.get();
  }
  private static gw.lang.reflect.IType typeM(gw.lang.reflect.LazyTypeResolver rS, gw.lang.reflect.LazyTypeResolver rT, gw.lang.reflect.LazyTypeResolver rM) {
    return (gw.lang.reflect.IType)rM.get();
  }
  
  final gw.lang.reflect.LazyTypeResolver rS;
  final gw.lang.reflect.LazyTypeResolver rT;
  final gw.lang.reflect.LazyTypeResolver rM;
  public CoverageDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  Coverage obj) {
    // The lambdas capture the constructor parameters, not the rS/rT/rM fields. Those fields are
    // assigned only after super returns, while KeyableDAO's constructor already calls get() on the
    // DTO and mapper resolvers.
    super( new gw.lang.reflect.LazyTypeResolver(() -> CoverageDAO.typeS(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> CoverageDAO.typeT(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> CoverageDAO.typeM(resolverS, resolverT, resolverM)), obj );
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
  }
  private static gw.lang.reflect.IType coverageType() {
    return TypeSystem.getByFullName( "entity.Coverage", "_default_" );
  }
  
  public CoverageDAO( Coverage obj) {
    this( new gw.lang.reflect.LazyTypeResolver(CoverageDAO::coverageType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.CoverageDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.CoverageFieldMapper", "_default_"), obj );
  }
  
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
