/*
 * Maps a PolicyPeriod onto a PolicyPeriodDTO. The effective-dated branch superclass fills the
 * shared fields, and then the period's offering code is copied. That code is null when the entity
 * or its offering is absent. S and T are fixed here, so no resolvers are kept and the intrinsic
 * type is the plain runtime type.
 */
package gw.api.rating.dtobased.mappers;

import entity.PolicyPeriod;

import gw.api.rating.dtobased.data.PolicyPeriodDTO;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyPeriodFieldMapper extends EffDatedBranchFieldMapper<PolicyPeriod,PolicyPeriodDTO>
    implements IGosuClassObject {

  // Make sure the Gosu class path is set up before this class is used
  static {
    GosuClassPathThing.init();
  }

  public PolicyPeriodFieldMapper()  {
    // The PolicyPeriod type is looked up by full name only when the resolver is first used.
    super( new LazyTypeResolver(PolicyPeriodFieldMapper::resolvePolicyPeriodType), new SimpleTypeLazyTypeResolver("gw.api.rating.dtobased.data.PolicyPeriodDTO", "_default_") );
  }

  private static IType resolvePolicyPeriodType() {
    return TypeSystem.getByFullName("entity.PolicyPeriod", "_default_");
  }

  @Override
  public PolicyPeriodDTO mapToDTO( PolicyPeriodDTO dto, PolicyPeriod entity ) {
    dto = (PolicyPeriodDTO) super.mapToDTO( dto, entity );
    dto.setOfferingCode((entity != null ? entity.getOffering() : null) != null ? (entity != null ? entity.getOffering() : null).getCodeIdentifier() : null);
    return dto;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
