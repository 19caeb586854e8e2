/*
 * Accessor for EffDatedBranch entities and the direct parent of PolicyPeriodDAO; unlike
 * EffDatedBaseDAO, it is concrete and can be built from an entity alone. Construction runs in a
 * fixed order. The resolvers are wrapped and passed to EffDatedBaseDAO, then on to KeyableDAO,
 * which creates the DTO and mapper and fills the DTO. Only after all of that returns are this
 * class's own resolver fields set.
 */
package gw.api.rating.dtobased.accessors;

import entity.EffDatedBranch;

import gw.api.rating.dtobased.mappers.EffDatedBranchFieldMapper;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class EffDatedBranchDAO<S extends EffDatedBranch, T extends gw.api.rating.dtobased.data.EffDatedBranchDTO, M extends EffDatedBranchFieldMapper>  extends gw.api.rating.dtobased.accessors.EffDatedBaseDAO<S, T, M>  implements gw.lang.reflect.gs.IGosuClassObject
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
  
  final gw.lang.reflect.LazyTypeResolver rS;
  final gw.lang.reflect.LazyTypeResolver rT;
  final gw.lang.reflect.LazyTypeResolver rM;
  /**
   * PolicyPeriodDAO calls this constructor directly with its own resolvers, so a subclass can
   * replace all three types while every level above still receives them.
   */
  public EffDatedBranchDAO( gw.lang.reflect.LazyTypeResolver resolverS, gw.lang.reflect.LazyTypeResolver resolverT, gw.lang.reflect.LazyTypeResolver resolverM,  EffDatedBranch obj) {
    super( new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBranchDAO.typeS(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBranchDAO.typeT(resolverS, resolverT, resolverM)),
           new gw.lang.reflect.LazyTypeResolver(() -> EffDatedBranchDAO.typeM(resolverS, resolverT, resolverM)), obj );
    rS = resolverS;
    rT = resolverT;
    rM = resolverM;
  }
  private static gw.lang.reflect.IType effDatedBranchType() {
    return TypeSystem.getByFullName( "entity.EffDatedBranch", "_default_" );
  }
  
  /**
   * Example: new EffDatedBranchDAO(branch) yields an EffDatedBranchDTO and an
   * EffDatedBranchFieldMapper whatever subtype of EffDatedBranch the branch is, because the types
   * come from the resolvers and the entity's own class is never consulted.
   */
  public EffDatedBranchDAO( EffDatedBranch obj) {
    this( new gw.lang.reflect.LazyTypeResolver(EffDatedBranchDAO::effDatedBranchType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.EffDatedBranchDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.EffDatedBranchFieldMapper", "_default_"), obj );
  }
  
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this).getParameterizedType( (IType) rS.get(), (IType) rT.get(), (IType) rM.get() ); }
}
