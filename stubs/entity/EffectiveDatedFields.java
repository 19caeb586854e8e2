// Stand-in for the host platform's EffectiveDatedFields: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class EffectiveDatedFields extends com.elnovio.pl.persistence.code.StandInBean implements EffDatedBase, FrozenSetMember {
  public static final EntityTypeReference<EffectiveDatedFields> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.EffectiveDatedFields");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYADDRESS_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyAddress");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PRIMARYLOCATION_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PrimaryLocation");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> PRIMARYNAMEDINSURED_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PrimaryNamedInsured");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PRODUCERCODE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "ProducerCode");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> SECONDARYNAMEDINSURED_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "SecondaryNamedInsured");

  public EffectiveDatedFields(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public String getOfferingCode() {
    return (String) StandInFieldStore.get(this, "OfferingCode");
  }

  public PolicyAddress getPolicyAddress() {
    return (PolicyAddress) StandInFieldStore.get(this, "PolicyAddress");
  }

  public PolicyLocation getPrimaryLocation() {
    return (PolicyLocation) StandInFieldStore.get(this, "PrimaryLocation");
  }

  public PolicyPriNamedInsured getPrimaryNamedInsured() {
    return (PolicyPriNamedInsured) StandInFieldStore.get(this, "PrimaryNamedInsured");
  }

  public ProducerCode getProducerCode() {
    return (ProducerCode) StandInFieldStore.get(this, "ProducerCode");
  }

  public PolicySecNamedInsured getSecondaryNamedInsured() {
    return (PolicySecNamedInsured) StandInFieldStore.get(this, "SecondaryNamedInsured");
  }

  public void setFieldValue(String s, Object o) {
    StandInFieldStore.set(this, s, o);
  }

  public void setOfferingCode(String s) {
    StandInFieldStore.set(this, "OfferingCode", s);
  }

  public void setPolicyAddress(PolicyAddress policyAddress) {
    StandInFieldStore.set(this, "PolicyAddress", policyAddress);
  }

  public void setPrimaryLocation(PolicyLocation policyLocation) {
    StandInFieldStore.set(this, "PrimaryLocation", policyLocation);
  }

  public void setProducerCode(ProducerCode producerCode) {
    StandInFieldStore.set(this, "ProducerCode", producerCode);
  }

  /** The commit's update callback reaches the program's implementation. */
  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
