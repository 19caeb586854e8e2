// Stand-in for the host platform's UWIssueType: only the members this code base calls.
package entity;

import com.elnovio.pc.domain.community.UWIssueCheckingSetMapper;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Set;
import typekey.UWIssueCheckingSet;
import typekey.ValueComparator;

public interface UWIssueType extends PolicyHoldJob {
  EntityPropertyInfoReference CODE_PROP = null;
  EntityPropertyInfoReference COMPARATOR_PROP = null;
  EntityPropertyInfoReference DESCRIPTION_PROP = null;
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = null;
  EntityTypeReference<UWIssueType> TYPE = null;
  EntityPropertyInfoReference UWRULE_PROP = null;
  Object finder = null;
  UWIssueCheckingSetMapper mapper = null;

  default Set<String> getChangedFields() {
    return null;
  }

  default UWIssueCheckingSet getCheckingSet() {
    return null;
  }

  default Object[] getCode() {
    return null;
  }

  default ValueComparator getComparator() {
    return null;
  }

  default Object getDescription() {
    return null;
  }

  default Object getFieldValue(IEntityPropertyInfo iEntityPropertyInfo) {
    return null;
  }

  default Key getID() {
    return null;
  }


  default Object getName() {
    return null;
  }

  default UWRule getUWRule() {
    return null;
  }

  default void setCheckingSet(UWIssueCheckingSet uwIssueCheckingSet) {
  }

  default void setDescription(Object o) {
  }

  default void setName(Object o) {
  }
}
