/*
 * Runs after the upgrade and copies each user's UserSettings fields into that user's preferences
 * under the "pc_user_preferences" key. Users are loaded by query and handled one at a time, and
 * each user's preferences are flushed before the next.
 */
package com.elnovio.pc.system.database.upgrade.trigger;

import entity.User;
import entity.UserSettings;

import gw.api.database.Queries;
import gw.api.database.Relop;
import gw.api.database.upgrade.after.AfterUpgradeVersionTrigger;
import gw.api.web.prefs.PreferenceObject;
import gw.api.web.prefs.UserPreferencesImpl;

import typekey.StartupPage;

public class GraniteSetUserPreferencesFromUserSettingsUpgradeTrigger extends AfterUpgradeVersionTrigger {
  /**
   * Copies the values held in each user's UserSettings into that user's preferences.
   */
  public GraniteSetUserPreferencesFromUserSettingsUpgradeTrigger(int minorVersionWhenTriggerIsApplicable) {
    super(minorVersionWhenTriggerIsApplicable);
  }

  public void execute() {
    // Only users with a UserSettings reference are returned, so userSettings below is not null.
    for (User user : Queries.createQuery(User.TYPE).compare(User.USERSETTINGS_PROP.get(), Relop.NotEquals, null).select()) {
      UserSettings userSettings = user.getUserSettings();

      final UserPreferencesImpl userPreferences = new UserPreferencesImpl(user);

      // A fresh object is filled for each user, so no values carry over between users.
      final PreferenceObject preferenceObject = PreferenceObject.create();

      preferenceObject.putRawValue("MaxRecentAccounts", userSettings.getMaxRecentAccounts());
      preferenceObject.putRawValue("MaxRecentContacts", userSettings.getMaxRecentContacts());
      preferenceObject.putRawValue("MaxRecentPoliciesAndJobs", userSettings.getMaxRecentPoliciesAndJobs());
      preferenceObject.putRawValue("LastAccounts", userSettings.getLastAccounts());
      preferenceObject.putRawValue("LastContacts", userSettings.getLastContacts());
      preferenceObject.putRawValue("LastPolicies", userSettings.getLastPolicies());
      // A null startup page falls back to the code of the first StartupPage key in the list
      // returned by getTypeKeys(false).
      preferenceObject.putRawValue("StartupPage", (userSettings.getStartupPage() == null) ? ((StartupPage) StartupPage.TYPE.get().getTypeKeys(false).get(0)).getCode() : userSettings.getStartupPage().getCode());
      preferenceObject.putRawValue("EmailOnActAssign", userSettings.isEmailOnActAssign());
      // Stored as the number returned by getTime(); a null value stays null.
      preferenceObject.putRawValue("CancelAlertDismiss", (userSettings.getCancelAlertDismiss() == null) ? null : userSettings.getCancelAlertDismiss().getTime());
      preferenceObject.putRawValue("ShowPrintPreview", userSettings.isShowPrintPreview());
      preferenceObject.putRawValue("PrintPageNums", userSettings.isPrintPageNums());
      preferenceObject.putRawValue("RotateTables", userSettings.isRotateTables());
      // The margin is stored as a double, or as null when unset.
      preferenceObject.putRawValue("PrintMargins", (userSettings.getPrintMargins() == null) ? null : userSettings.getPrintMargins().doubleValue());

      // Applies the values under this key first; flush then persists them for this user.
      userPreferences.applyPreferencesForPreferenceKey("pc_user_preferences", preferenceObject);
      userPreferences.flush();
    }
  }

  public String getDescription() {
    return "Sets user preferences for each user using their user settings.";
  }
}
