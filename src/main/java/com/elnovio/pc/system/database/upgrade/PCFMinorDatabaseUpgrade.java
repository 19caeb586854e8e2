/*
 * Supplies the database upgrade steps for application schema major version 14, paired with
 * platform major version 7. The before list holds seven steps numbered 104 to 110, and four of
 * them are wrapped through DatamodelChangeWithoutArchivedDocumentChange.make. The after list is
 * empty, and each call builds new lists and new step objects.
 */
package com.elnovio.pc.system.database.upgrade;

import com.elnovio.pc.system.database.upgrade.trigger.FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteResetProductModelRollingUpgradeUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteResyncLocationRiskDenormFKUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetAccountStatusUpdateTimeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.FerriteSetRetiredContactPrimaryAddressToNullTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.UWRuleExternallyManagedUpgradeTrigger;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.util.ArrayList;
import java.util.List;

/**
 * Definition of all the database "fixups" for the PolicyCenter FMinor platform.
 */
public class PCFMinorDatabaseUpgrade extends DatamodelUpgradeBase {

  /**
   * Third of the four major versions that PCUpgradeManager lists, after 12 and 13 and before 15.
   */
  public static final int MAJOR_VERSION = 14;

  public PCFMinorDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    return 7;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {
    // Every trigger class here also appears in the major 13 upgrade under a lower number; for
    // example, UWRuleExternallyManagedUpgradeTrigger is 27 there and 104 here. A change to one of
    // these classes therefore affects both upgrades.
    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> beforeCommitTriggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();

    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new UWRuleExternallyManagedUpgradeTrigger(104)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteSetAccountStatusUpdateTimeTrigger(108)));
    // Five steps share number 108 and keep the order shown, with wrapped and unwrapped steps
    // interleaved.
    beforeCommitTriggers.add(new FerriteSetPolicyTermForeignKeyOnJobUpgradeTrigger(108));
    beforeCommitTriggers.add(new FerriteResyncLocationRiskDenormFKUpgradeTrigger(108));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteSetRetiredContactPrimaryAddressToNullTrigger(108)));
    beforeCommitTriggers.add(new FerriteChangeDoNotPurgeColumnOnPolicyAndPolicyPeriodToDoNotDestroyUpgradeTrigger(108));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FerriteResetProductModelRollingUpgradeUpgradeTrigger(110)));

    return beforeCommitTriggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    // Returned empty, not null, because this major version has no after-upgrade steps.
    List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> afterCommitTriggers = new ArrayList<IDatamodelChange<? extends AfterUpgradeVersionTrigger>>();

    return afterCommitTriggers;
  }
}
