package com.elnovio.pc.system.database.upgrade;

import com.google.common.collect.Sets;
import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;

import java.util.Set;

/**
 * PC specific parent class for Data model changes.
 */
public abstract class PCDataModelChange implements IDatamodelChange<BeforeUpgradeVersionTrigger> {
  /**
   * Gets all persistent tables of the passed-in delegate type.
   *
   * @param delegateType top level delegate to search for all dependent tables on.
   * @return all persistent entity types assignable to the passed in type
   */
  protected Set<IEntityType> getDelegateTables(IEntityType delegateType) {
    // Hash set, so the order of the returned types is unspecified.
    Set<IEntityType> tableNames = Sets.newHashSet();
    // Scans every entity type the type factory knows, not just the delegate's own subtypes.
    for (IEntityType entity : MetadataDependencies.getIntrinsicTypeFactory().getAllEntityTypes()) {
      // The delegate type itself is included when it is persistent; non-persistent types are
      // skipped even if assignable.
      if (TypeUtil.isNominallyOrStructurallyAssignable(delegateType, entity)
          && InternalMethods.asIEntityTypeInternal(entity).isPersistent()) {
        tableNames.add(entity);
      }
    }
    // Empty when no persistent type is assignable to the delegate.
    return tableNames;
  }
}
