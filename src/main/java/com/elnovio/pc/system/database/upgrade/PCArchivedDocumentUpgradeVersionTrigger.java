package com.elnovio.pc.system.database.upgrade;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pl.system.internal.InternalMethods;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;

import java.util.Iterator;

/**
 * PC-specific ArchivedDocumentUpgradeVersionTrigger.
 */
public abstract class PCArchivedDocumentUpgradeVersionTrigger extends ArchivedDocumentUpgradeVersionTrigger {

  /**
   * Constructor
   *
   * @param minorVersionWhenTriggerIsApplicable Minor version when the trigger is applicable
   */
  protected PCArchivedDocumentUpgradeVersionTrigger(final int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  /**
   * Verify that the passed-in entity is the declared owner of the passed-in property.
   *
   * @param entity            The entity.
   * @param currencyFieldName The property name
   * @return true if the property is found and the entity is its owner type, false otherwise
   */
  protected boolean entityIsOwnerOfProperty(final IEntityType entity, final String currencyFieldName) {

    // Only the first property whose name matches decides the result; any later property with the
    // same name is never examined.
    Iterator<IEntityPropertyInfo> iterator = entity.getEntityProperties();

    while (iterator.hasNext()) {
      // Each property is viewed through the internal interface because that is where the owner
      // type is read.
      IEntityPropInfoInternal info = InternalMethods.asIEntityPropInfoInternal(iterator.next());
      if (info.getName().equals(currencyFieldName)) {
        // A match inherited from another type returns false, because its owner type differs from
        // the entity passed in.
        return ((Object) info.getOwnersType()).equals(entity);
      }
    }

    // No property with that name also gives false, so callers cannot tell an absent field from an
    // inherited one.
    return false;
  }

}
