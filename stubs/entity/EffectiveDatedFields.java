// Stand-in for the host platform's EffectiveDatedFields: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class EffectiveDatedFields implements EffDatedBase {
  public static EntityPropertyInfoReference POLICYADDRESS_PROP;
  public static EntityPropertyInfoReference PRIMARYLOCATION_PROP;
  public static EntityPropertyInfoReference PRIMARYNAMEDINSURED_PROP;
  public static EntityPropertyInfoReference PRODUCERCODE_PROP;
  public static EntityPropertyInfoReference SECONDARYNAMEDINSURED_PROP;
  public static EntityTypeReference<EffectiveDatedFields> TYPE;

  public EffectiveDatedFields(PolicyPeriod policyPeriod) {
  }

  public String getOfferingCode() {
    return null;
  }

  public PolicyAddress getPolicyAddress() {
    return null;
  }

  public PolicyLocation getPrimaryLocation() {
    return null;
  }

  public PolicyPriNamedInsured getPrimaryNamedInsured() {
    return null;
  }

  public ProducerCode getProducerCode() {
    return null;
  }

  public PolicySecNamedInsured getSecondaryNamedInsured() {
    return null;
  }

  public void setFieldValue(String s, Object o) {
  }

  public void setOfferingCode(String s) {
  }

  public void setPolicyAddress(PolicyAddress policyAddress) {
  }

  public void setPrimaryLocation(PolicyLocation policyLocation) {
  }

  public void setProducerCode(ProducerCode producerCode) {
  }
}
