// Stand-in for the host platform's Organization: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.BusinessType;
import typekey.ProducerStatus;

public interface Organization extends KeyableBean {
  EntityPropertyInfoReference CARRIER_PROP = null;
  EntityPropertyInfoReference CONTACT_PROP = null;
  DynamicEntityPropertyInfoReference ID_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = null;
  EntityPropertyInfoReference PRODUCERSTATUS_PROP = null;
  EntityPropertyInfoReference ROOTGROUP_PROP = null;
  EntityPropertyInfoReference TIER_PROP = null;
  EntityTypeReference<Organization> TYPE = null;
  EntityPropertyInfoReference TYPE_PROP = null;
  Object finder = null;

  default void addEvent(String s) {
  }


  default Contact getContact() {
    return null;
  }

  default Key getID() {
    return null;
  }

  default String getName() {
    return null;
  }

  default ProducerStatus getProducerStatus() {
    return null;
  }

  default Group getRootGroup() {
    return null;
  }

  default BusinessType getType() {
    return null;
  }

  default boolean isCarrier() {
    return false;
  }

  default boolean isNew() {
    return false;
  }

  default boolean isTerminated() {
    return false;
  }

  default void setContact(Company company) {
  }
}
