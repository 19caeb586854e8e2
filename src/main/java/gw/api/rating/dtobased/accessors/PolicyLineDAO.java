/*
 * Accessor for PolicyLine entities, built on EffDatedDAO like CoverageDAO but concrete. Both
 * constructors end in the same chain: wrapped resolvers pass through EffDatedDAO and
 * EffDatedBaseDAO to KeyableDAO, which builds and fills the DTO. Each level then stores the
 * resolvers it was given. The one-argument form chooses PolicyLine, PolicyLineDTO and
 * PolicyLineFieldMapper.
 */
package gw.api.rating.dtobased.accessors;

import entity.PolicyLine;

import gw.api.rating.dtobased.mappers.PolicyLineFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class PolicyLineDAO<S extends PolicyLine, T extends gw.api.rating.dtobased.data.PolicyLineDTO, M extends PolicyLineFieldMapper>  extends gw.api.rating.dtobased.accessors.EffDatedDAO<S, T, M>  implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

/**
 * Each helper takes all three resolvers and reads one; the cast narrows what get() returns to
 * IType.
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
  public PolicyLineDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  PolicyLine obj) {
    // Resolvers stack here. The one KeyableDAO reads is EffDatedBaseDAO's wrapper, which defers to
    // EffDatedDAO's wrapper, then to this class's, and finally to the resolver the caller passed.
    super( new gw.lang.reflect.LazyTypeResolver(() -> PolicyLineDAO.typeS(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> PolicyLineDAO.typeT(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> PolicyLineDAO.typeM(resolverS, resolverT, resolverM)), obj );
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
  }
  private static gw.lang.reflect.IType policyLineType() {
    return TypeSystem.getByFullName( "entity.PolicyLine", "_default_" );
  }
  
  public PolicyLineDAO( PolicyLine obj) {
    this( new gw.lang.reflect.LazyTypeResolver(PolicyLineDAO::policyLineType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.PolicyLineDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.PolicyLineFieldMapper", "_default_"), obj );
  }
  
  /**
   * Reads this class's own fields, which are the caller's resolvers, so the reported type
   * arguments match what was passed in. For the one-argument form these are PolicyLine,
   * PolicyLineDTO and PolicyLineFieldMapper.
   */
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
