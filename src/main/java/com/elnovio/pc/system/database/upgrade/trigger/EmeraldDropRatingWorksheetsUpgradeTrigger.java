/*
 * Removes rating worksheet data at one minor version, in two forms. The database trigger drops
 * each listed worksheet table, and the archived-document trigger deletes each listed archived
 * entity set. Both take the same list of table and entity name pairs from the shared properties
 * object and report the same fixed description.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import com.elnovio.pc.system.database.schema.triggers.EmeraldDBUpgradeProperties;
import com.elnovio.pc.system.database.upgrade.PCArchivedDocumentUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.PCDataModelChange;

import gw.api.archiving.upgrade.ArchivedDocumentUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionCheck;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;

import java.io.IOException;

public class EmeraldDropRatingWorksheetsUpgradeTrigger extends PCDataModelChange {
  private final int _minorVersionWhenTriggerIsApplicable;
  protected final EmeraldDBUpgradeProperties _properties;
  private final String _description;

  public EmeraldDropRatingWorksheetsUpgradeTrigger(int minorVersionWhenTriggerIsApplicable, EmeraldDBUpgradeProperties properties) {
    _minorVersionWhenTriggerIsApplicable = minorVersionWhenTriggerIsApplicable;
    _description = "Drop rating worksheet tables";
    _properties = properties;
  }

  @Override
  public BeforeUpgradeVersionTrigger getDatabaseUpgradeVersionTrigger() {
    return new BeforeUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      @Override
      public void execute() {
        // Drops one table per listed pair, addressed by its table name. An empty list drops
        // nothing.
        for (EmeraldDBUpgradeProperties.WorksheetTableAndEntity delegate : _properties.getRatingWorksheetsToBeRemoved()) {
            getTable(delegate.tableName).drop();
         }
      }

      @Override
      public boolean hasVersionCheck() {
        return false;
      }

      @Override
      public String getDescription() {
        return _description;
      }

      @Override
      public BeforeUpgradeVersionCheck createVersionCheck() {
        return null;
      }
    };
  }

  @Override
  public ArchivedDocumentUpgradeVersionTrigger getArchivedDocumentUpgradeVersionTrigger() {
    return new PCArchivedDocumentUpgradeVersionTrigger(_minorVersionWhenTriggerIsApplicable) {
      @Override
      public void execute() {
        try{
          // Loads the properties before the worksheet list is read. A failed load is rethrown
          // unchecked, so the archived upgrade stops before any entity set is deleted.
          _properties.loadProperties();
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
        for (EmeraldDBUpgradeProperties.WorksheetTableAndEntity delegate : _properties.getRatingWorksheetsToBeRemoved()) {
          // Uses the pair's entity name rather than its table name, because archived documents are
          // addressed by entity.
          getArchivedEntitySet(delegate.entityName).delete();
        }
      }

      @Override
      public String getDescription() {
        return _description;
      }
    };
  }
}
