/*
 * Rewrites the license state type key on archived PolicyDriver and PendingContactUpdate entities
 * to the Jurisdiction type key with the same code. Only the archived-document side does work; the
 * database trigger is null. For each listed property, the archived trigger visits every entity of
 * that property's owner type and swaps the value in place.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import entity.PendingContactUpdate;
import entity.PolicyDriver;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.archiving.upgrade.IArchivedEntity;
import gw.api.archiving.upgrade.IArchivedEntitySet;
import gw.api.archiving.upgrade.IArchivedTypekey;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;
import gw.entity.IEntityPropertyInfo;

import typekey.Jurisdiction;

public class EmeraldPolicyDriverAndPendingContactUpdateLicenseStateTrigger implements IDatamodelChange<BeforeUpgradeVersionTrigger> {
  private final int _minorVersionWhenTriggerIsApplicable;
  private final String _description;

  public EmeraldPolicyDriverAndPendingContactUpdateLicenseStateTrigger(int minorVersionWhenTriggerIsApplicable) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Update the LicenseState fields to contain Jurisdiction.Code instead of State.Code";
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    // Returning null means the live database gets no trigger from this change.
    return null;
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new ArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      private void processEntity(IEntityPropertyInfo propertyInfo) {
        // The entity set is named after the owner type of the property; when no such set exists in
        // the archive, that property is skipped.
        IArchivedEntitySet entitySet = getArchivedEntitySet(propertyInfo.getOwnersType().getRelativeName());
        if (!entitySet.exists()) {
          return;
        }
        for (IArchivedEntity entity : entitySet) {
          IArchivedTypekey archState = (IArchivedTypekey) entity.getPropertyValue(propertyInfo.getName());
          if (archState != null) {
            // The stored type key code is looked up among the Jurisdiction codes. A code with no
            // matching Jurisdiction leaves the entity's value unchanged, and a null value is also
            // left as is.
            Jurisdiction jurisdiction = Jurisdiction.getTypeKey(archState.getTypecode());
            if (jurisdiction == null) {
              continue;
            }
            // Reuses the archived Jurisdiction type key when one exists, otherwise creates it, so
            // each entity is updated with a key the archive knows.
            IArchivedTypekey archJurisdiction = getArchivedTypekey("Jurisdiction", jurisdiction.getCode());
            if (archJurisdiction == null) {
              archJurisdiction = getArchivedTypekeySet("Jurisdiction").createTypekey(jurisdiction.getCode());
            }
            entity.updatePropertyValue(propertyInfo.getName(), archJurisdiction);
          }
        }
      }

      @Override
      public void execute() {
        // Processes the driver's internal license state first, then the pending contact update's
        // license state.
        for (IEntityPropertyInfo propertyInfo : PROPERTY_INFOS) {
          processEntity(propertyInfo);
        }
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }

  protected static final IEntityPropertyInfo[] PROPERTY_INFOS = {
      PolicyDriver.LICENSESTATEINTERNAL_PROP.get(),
      PendingContactUpdate.LICENSESTATE_PROP.get()
  };
}
