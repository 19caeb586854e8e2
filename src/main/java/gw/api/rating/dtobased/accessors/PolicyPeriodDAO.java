/*
 * Accessor for PolicyPeriod entities that fixes all three type arguments: PolicyPeriod,
 * PolicyPeriodDTO and PolicyPeriodFieldMapper. It passes their resolvers to EffDatedBranchDAO's
 * four-argument constructor, which carries them up to KeyableDAO.
 */
package gw.api.rating.dtobased.accessors;

import entity.PolicyPeriod;

import gw.api.rating.dtobased.data.PolicyPeriodDTO;
import gw.api.rating.dtobased.mappers.PolicyPeriodFieldMapper;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

public class PolicyPeriodDAO extends gw.api.rating.dtobased.accessors.EffDatedBranchDAO<PolicyPeriod, PolicyPeriodDTO, PolicyPeriodFieldMapper>  implements gw.lang.reflect.gs.IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

private static gw.lang.reflect.IType policyPeriodType() {
    return TypeSystem.getByFullName( "entity.PolicyPeriod", "_default_" );
  }
  
  public PolicyPeriodDAO( PolicyPeriod obj) {
    super( new gw.lang.reflect.LazyTypeResolver(PolicyPeriodDAO::policyPeriodType), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.PolicyPeriodDTO", "_default_"), new gw.lang.reflect.SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.mappers.PolicyPeriodFieldMapper", "_default_"), obj );
  }
  
  /**
   * The class declares no type parameters, so getType(this) is returned without being
   * parameterized.
   */
  public gw.lang.reflect.IType getIntrinsicType() { return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this); }
}
