// Stand-in for the host platform's RIProgram: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import java.util.List;
import typekey.RICoverageGroupType;

public interface RIProgram {
  EntityPropertyInfoReference CEDINGRECALCEXPIRATIONDATE_PROP = null;
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = null;
  EntityPropertyInfoReference REQUIRESRECALCULATION_PROP = null;
  EntityPropertyInfoReference RESPONSIBLEUSER_PROP = null;
  EntityPropertyInfoReference STATUS_PROP = null;
  EntityTypeReference<RIProgram> TYPE = null;


  default Date getCedingRecalcExpirationDate() {
    return null;
  }

  default List<RICoverageGroupType> getCoverageGroups() {
    return null;
  }

  default Object getCurrency() {
    return null;
  }

  default Object getEffectiveDate() {
    return null;
  }

  default Date getExpirationDate() {
    return null;
  }

  default Object getID() {
    return null;
  }

  default Iterable<RIAgreement> getLossDateAttachmentTreaties() {
    return null;
  }

  default ProgramTreaty[] getProgramTreaties() {
    return null;
  }

  default ProgramCoverageGroup[] getRICoverageGroups() {
    return null;
  }

  default boolean isActive() {
    return false;
  }

  default Boolean isRequiresRecalculation() {
    return null;
  }

  default RIProgram refresh() {
    return null;
  }

  default void setRequiresRecalculation(boolean b) {
  }

  default void setResponsibleUser(User user) {
  }
}
