// Stand-in for the host platform's UWIssueType: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.api.admin.UWIssueTypeFinder;
import com.elnovio.pc.domain.community.UWIssueTypePublicMethods;
import gw.entity.IArrayPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import com.elnovio.pc.domain.community.UWIssueCheckingSetMapper;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Set;
import typekey.UWIssueCheckingSet;
import typekey.ValueComparator;

public interface UWIssueType extends com.elnovio._generated.entity.UWIssueTypeInternal, KeyableBean {
  EntityTypeReference<UWIssueType> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWIssueType");
  EntityPropertyInfoReference<IColumnPropertyInfo> CODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Code");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> COMPARATOR_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Comparator");
  EntityPropertyInfoReference<IColumnPropertyInfo> DESCRIPTION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Description");
  EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  EntityPropertyInfoReference<ILinkPropertyInfo> UWRULE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "UWRule");
  UWIssueTypeFinder finder = UWIssueTypePublicMethods.finder;
  UWIssueCheckingSetMapper mapper = UWIssueTypePublicMethods.mapper;

  default Set<String> getChangedFields() {
    return (Set<String>) StandInFieldStore.get(this, "ChangedFields");
  }

  default UWIssueCheckingSet getCheckingSet() {
    return (UWIssueCheckingSet) StandInFieldStore.get(this, "CheckingSet");
  }

  default String getCode() {
    return (String) StandInFieldStore.get(this, "Code");
  }

  default ValueComparator getComparator() {
    return (ValueComparator) StandInFieldStore.get(this, "Comparator");
  }

  default String getDescription() {
    return (String) StandInFieldStore.get(this, "Description");
  }


  default String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  default UWRule getUWRule() {
    return (UWRule) StandInFieldStore.get(this, "UWRule");
  }

  default void setCheckingSet(UWIssueCheckingSet uwIssueCheckingSet) {
    StandInFieldStore.set(this, "CheckingSet", uwIssueCheckingSet);
  }

  default void setDescription(Object o) {
    StandInFieldStore.set(this, "Description", o);
  }

  default void setUWRule(UWRule uwRule) {
    StandInFieldStore.set(this, "UWRule", uwRule);
  }

  default void setName(Object o) {
    StandInFieldStore.set(this, "Name", o);
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  default void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  default void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }

  default void afterDatabaseWrite() {
    StandInDelegates.callback(this, "afterDatabaseWrite");
  }

  /** A bean of the entity, which the data model declares concrete: what the bundle makes for it. */
  final class Instance extends com.elnovio.pl.persistence.code.StandInBean implements UWIssueType {
    @Override
    public gw.entity.IEntityType getIntrinsicType() {
      return (gw.entity.IEntityType) TYPE.get();
    }
  }
}
