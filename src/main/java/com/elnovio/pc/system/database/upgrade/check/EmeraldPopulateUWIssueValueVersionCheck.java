/*
 * Checks the UWIssueType codes listed in the upgrade properties against the codes present in the
 * uwissuetype table. verifyUpgradability reads the code column once into a list, then checks both
 * the include list and the exclude list against it. Each listed code that is not found becomes a
 * property error naming its property key.
 */
package com.elnovio.pc.system.database.upgrade.check;

import com.elnovio.pc.system.config.PCConfigResourceKeys;
import com.elnovio.pc.system.database.schema.triggers.EmeraldDBUpgradeProperties;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.UWIssueType;

import gw.api.database.upgrade.before.IBeforeUpgradeSelectBuilder;

import java.util.ArrayList;
import java.util.List;

public class EmeraldPopulateUWIssueValueVersionCheck extends AbstractEmeraldDBUpgradePropertiesVersionCheck {
  public EmeraldPopulateUWIssueValueVersionCheck(int minorVersionWhenTriggerIsApplicable, EmeraldDBUpgradeProperties EmeraldDBUpgradeProperties) {
    super(minorVersionWhenTriggerIsApplicable, EmeraldDBUpgradeProperties);
  }

  public void verifyUpgradability() {
    IBeforeUpgradeSelectBuilder uwIssueTypeTable = getTable("uwissuetype").query();
    // The column name comes from the metadata of the UWIssueType Code property rather than a
    // literal, so the read follows whatever column that property maps to.
    List<Object[]> result = uwIssueTypeTable.read(new Object[]{
        InternalMethods.asIEntityPropInfoInternal(UWIssueType.CODE_PROP.get()).getColumnName()
    });
    List<String> availableUWIssueCodes = new ArrayList<String>();
    for(Object[] row : result){
      availableUWIssueCodes.add((String)row[0]);
    }

    verifyUWIssueTypeCodes("UWIssueType.Code.Include", _properties.getAdditionalUWIssueTypeCodesToInclude(), availableUWIssueCodes);
    verifyUWIssueTypeCodes("UWIssueType.Code.Exclude", _properties.getUWIssueTypeCodesToExclude(), availableUWIssueCodes);
  }

  private void verifyUWIssueTypeCodes(String propertyName, List<String>uwIssueCodesToVerify, List<String> availableUWIssueCodes){
    // Works on a copy, so removing valid codes leaves the list from the properties unchanged.
    // removeAll drops every matching entry: if the listed codes are A,B,Z,Z and the table holds
    // A,B, then Z is reported twice.
    List<String> invalidCodes = new ArrayList<String>(uwIssueCodesToVerify);
    invalidCodes.removeAll(availableUWIssueCodes);
    for(String invalidCode : invalidCodes){
      addPropertyError(propertyName, invalidCode + " is an invalid UWIssueType code.");
    }
  }

  public String getDescription() {
    return "Verifies that the " + PCConfigResourceKeys.EMERALD_DB_UPGRADE_CONFIG_PROPERTIES.getName() + " file can be opened, read, " +
        "and that the properties and values are in the following formats:\n" +
        " - UWIssueType.Code.Include = value1,value2,value3,...\n" +
        " - UWIssueType.Code.Exclude = value1,value2,value3,...\n";
  }
}
