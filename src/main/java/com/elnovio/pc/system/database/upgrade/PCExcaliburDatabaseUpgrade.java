/*
 * Supplies the database upgrade steps for application schema major version 12, paired with
 * platform major version 5. The constructor passes the major version to DatamodelUpgradeBase, and
 * the two list methods return the steps to run before and after the upgrade. The before list first
 * loads a properties file and hands it to one step, so a load failure stops the whole list from
 * being built. Each call builds new lists and new step objects, and the after list is empty.
 */
package com.elnovio.pc.system.database.upgrade;

import com.elnovio.pc.system.database.schema.triggers.EmeraldDBUpgradeProperties;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldAddVersionListContainerUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldCreateSelectedPaymentPlanVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldDropAllPMLookupTableRowsVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldDropRatingWorksheetsUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldForceDefaultRateTableArgumentSourceSetUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldOrganizationBillPlansUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldPolicyDriverAndPendingContactUpdateLicenseStateTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldPolicyNumberUpgradeVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldPopulateCoverageAndSettlementCurrencyVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldPopulateDelegateCurrenciesUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldPopulateFinancialConvertedAmountsUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldProducerCodeCurrencyUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldRICurrencyFieldTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldRatingPopulateCascadedLookupUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldRenameTypeListValueProviderInRateTableColumnUpgradeTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger;
import com.elnovio.pc.system.database.upgrade.trigger.ResyncProductModelLookupsVersionTrigger;
import com.elnovio.pl.system.database.schema.VersionCheckException;
import com.elnovio.pl.system.database.upgrade.DatamodelUpgradeBase;
import com.elnovio.pl.system.database.upgrade.trigger.CreateMonetaryAmountCurrencyColumnsVersionTrigger;
import com.elnovio.pl.system.database.upgrade.trigger.FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger;

import gw.api.database.upgrade.DatamodelChangeWithoutArchivedDocumentChange;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.database.upgrade.before.BeforeUpgradeVersionTrigger;
import gw.api.datamodel.upgrade.IDatamodelChange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Definition of all the database "fixups" for the PolicyCenter Excalibur platform.
 */
public class PCExcaliburDatabaseUpgrade extends DatamodelUpgradeBase {

  /**
   * Application schema major version for this upgrade. PCUpgradeManager also returns it as the
   * lowest major version it accepts for a database upgrade, so changing it moves that floor too.
   */
  public static final int MAJOR_VERSION = 12;

  public PCExcaliburDatabaseUpgrade() {
    super(MAJOR_VERSION);
  }

  @Override
  public int getAssociatedPlatformMajorVersion() {
    // Platform major version paired with application major 12. In all four upgrade classes the two
    // numbers differ by 7: 12/5, 13/6, 14/7 and 15/8.
    return 5;
  }

  @Override
  public List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> getBeforeUpgradeDatamodelChanges() {

    // Loaded before any step is created because EmeraldDropRatingWorksheetsUpgradeTrigger receives
    // this instance, and it is the only step in the list that does.
    final EmeraldDBUpgradeProperties emeraldDBUpgradeProperties = new EmeraldDBUpgradeProperties();
    try {
      emeraldDBUpgradeProperties.loadProperties();
    } catch (IOException e) {
      // The IOException is rethrown as VersionCheckException with the cause attached, so the
      // caller gets no list at all rather than one built without the properties.
      throw new VersionCheckException("Unable to load Emerald database upgrade properties", e);
    }

    List<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>> beforeCommitTriggers = new ArrayList<IDatamodelChange<? extends BeforeUpgradeVersionTrigger>>();

    // Entries are in ascending order of the integer each step is constructed with, from 0 up to
    // 502, and equal numbers such as the two 101 and two 116 entries sit next to each other. A new
    // step goes where its number falls. Steps passed through
    // DatamodelChangeWithoutArchivedDocumentChange.make are wrapped before they are added; the
    // others are added as they are.
    beforeCommitTriggers.add(new EmeraldPopulateCoverageAndSettlementCurrencyVersionTrigger(0));
    beforeCommitTriggers.add(new EmeraldPopulateFinancialConvertedAmountsUpgradeTrigger(14));
    // CreateMonetaryAmountCurrencyColumnsVersionTrigger comes from the platform trigger package
    // rather than the PC one, but it is ordered among the PC steps by its number 15.
    beforeCommitTriggers.add(new CreateMonetaryAmountCurrencyColumnsVersionTrigger(15));
    beforeCommitTriggers.add(new EmeraldRICurrencyFieldTrigger(29));
    beforeCommitTriggers.add(new EmeraldPopulateDelegateCurrenciesUpgradeTrigger(51));
    beforeCommitTriggers.add(new EmeraldPolicyDriverAndPendingContactUpdateLicenseStateTrigger(53));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldOrganizationBillPlansUpgradeVersionTrigger(101)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldPolicyNumberUpgradeVersionTrigger(101)));
    beforeCommitTriggers.add(new EmeraldDropRatingWorksheetsUpgradeTrigger(105, emeraldDBUpgradeProperties));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldProducerCodeCurrencyUpgradeTrigger(109)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new ResyncProductModelLookupsVersionTrigger(116)));
    // This platform-package trigger shares number 116 with the product model resync listed just
    // before it.
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new FixSharedSubtypeSharedTypekeyWithMultipleBackedTypelistVersionTrigger(116)));
    beforeCommitTriggers.add(new EmeraldCreateSelectedPaymentPlanVersionTrigger(218));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldDropAllPMLookupTableRowsVersionTrigger(301)));
    beforeCommitTriggers.add(new EmeraldResetIncorrectBasedOnIDToNullForAllEffDatedVersionTrigger(310));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldRatingPopulateCascadedLookupUpgradeTrigger(402)));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldForceDefaultRateTableArgumentSourceSetUpgradeTrigger(409)));
    beforeCommitTriggers.add(new EmeraldAddVersionListContainerUpgradeTrigger(501));
    beforeCommitTriggers.add(DatamodelChangeWithoutArchivedDocumentChange.make(new EmeraldRenameTypeListValueProviderInRateTableColumnUpgradeTrigger(502)));

    return beforeCommitTriggers;
  }

  @Override
  public List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> getAfterUpgradeDatamodelChanges() {
    // This major version has no after-upgrade steps, but the method still returns an empty list,
    // never null.
    List<IDatamodelChange<? extends AfterUpgradeVersionTrigger>> afterCommitTriggers = new ArrayList<IDatamodelChange<? extends AfterUpgradeVersionTrigger>>();

    return afterCommitTriggers;
  }
}
