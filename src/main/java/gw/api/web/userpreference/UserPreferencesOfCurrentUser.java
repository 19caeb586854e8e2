/*
 * Gives typed getters and setters over the current user's stored preferences, building on the base
 * class's getUserPreference and setUserPreference. Every named preference is kept under the
 * "pc_user_preferences" group with one of the key constants. Subclasses can use the
 * "pc_user_preferences_extension" group through the protected helpers. Reads cast the stored
 * object without a check, and the max-recent and startup page setters validate before storing.
 */
package gw.api.web.userpreference;

import com.elnovio.pc.web.userpreference.UserPreferencesOfCurrentUserBase;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import typekey.StartupPage;

public class UserPreferencesOfCurrentUser extends UserPreferencesOfCurrentUserBase {

  /**
   * These strings are the stored keys; renaming one leaves values saved under the old key
   * unreachable.
   */
  public static final String MAX_RECENT_ACCOUNTS = "MaxRecentAccounts";
  public static final String MAX_RECENT_CONTACTS = "MaxRecentContacts";
  public static final String MAX_RECENT_POLICIESANDJOBS = "MaxRecentPoliciesAndJobs";
  public static final String LAST_ACCOUNTS = "LastAccounts";
  public static final String LAST_CONTACTS = "LastContacts";
  public static final String LAST_POLICIES = "LastPolicies";
  public static final String STARTUP_PAGE = "StartupPage";
  public static final String EMAIL_ON_ACT_ASSIGN = "EmailOnActAssign";
  public static final String CANCEL_ALERT_DISMISS = "CancelAlertDismiss";

  public static final String SHOW_PRINT_PREVIEW = "ShowPrintPreview";
  public static final String PRINT_PAGE_NUMS = "PrintPageNums";
  public static final String ROTATE_TABLES = "RotateTables";
  public static final String PRINT_MARGINS = "PrintMargins";

  /**
   * Gives subclasses the separate extension group, so their keys cannot collide with the keys
   * below.
   */
  protected <T> T getExtendedUserPreference(String preferenceName) {
    return getUserPreferenceWithKey("pc_user_preferences_extension", preferenceName);
  }

  protected <T> void setExtendedUserPreference(String preferenceName, T value) {
    setUserPreferenceWithKey("pc_user_preferences_extension", preferenceName, value);
  }

  private <T> T getDefaultUserPreference(String preferenceName) {
    return getUserPreferenceWithKey("pc_user_preferences", preferenceName);
  }

  private <T> void setDefaultUserPreference(String preferenceName, T value) {
    setUserPreferenceWithKey("pc_user_preferences", preferenceName, value);
  }

  /**
   * A missing preference gives null. Because the cast is unchecked, a stored value of the wrong
   * type fails with ClassCastException where the caller assigns the result, not here.
   */
  private <T> T getUserPreferenceWithKey(String preferenceKey, String preferenceName) {
    Optional<Object> preferenceOptional = getUserPreference(preferenceKey, preferenceName);
    if (preferenceOptional.isPresent()) {
      @SuppressWarnings("unchecked")
      T value = (T) preferenceOptional.get();
      return value;
    } else {
      return null;
    }
  }

  private <T> void setUserPreferenceWithKey(String preferenceKey, String preferenceName, T value) {
    setUserPreference(preferenceKey, preferenceName, value);
  }

  public String getLastAccounts() {
    return getDefaultUserPreference(LAST_ACCOUNTS);
  }

  public void setLastAccounts(String accounts) {
    setDefaultUserPreference(LAST_ACCOUNTS, accounts);
  }

  public String getLastContacts() {
    return getDefaultUserPreference(LAST_CONTACTS);
  }

  public void setLastContacts(String contacts) {
    setDefaultUserPreference(LAST_CONTACTS, contacts);
  }

  public String getLastPolicies() {
    return getDefaultUserPreference(LAST_POLICIES);
  }

  public void setLastPolicies(String policies) {
    setDefaultUserPreference(LAST_POLICIES, policies);
  }

  /**
   * Has no default value: it returns null until a value is set.
   */
  public Integer getMaxRecentAccounts() {
    return getDefaultUserPreference(MAX_RECENT_ACCOUNTS);
  }

  public void setMaxRecentAccounts(Integer maxRecentAccounts) {
    // The check runs before storing, so an out-of-range count is never saved.
    checkMaxRecentAccountsValid(maxRecentAccounts);
    setDefaultUserPreference(MAX_RECENT_ACCOUNTS, maxRecentAccounts);
  }

  public Integer getMaxRecentContacts() {
    return getDefaultUserPreference(MAX_RECENT_CONTACTS);
  }

  public void setMaxRecentContacts(Integer maxRecentContacts) {
    checkMaxRecentContactsValid(maxRecentContacts);
    setDefaultUserPreference(MAX_RECENT_CONTACTS, maxRecentContacts);
  }

  public Integer getMaxRecentPoliciesAndJobs() {
    return getDefaultUserPreference(MAX_RECENT_POLICIESANDJOBS);
  }

  public void setMaxRecentPoliciesAndJobs(Integer maxRecentPolicyandjobs) {
    checkMaxRecentPoliciesAndJobsValid(maxRecentPolicyandjobs);
    setDefaultUserPreference(MAX_RECENT_POLICIESANDJOBS, maxRecentPolicyandjobs);
  }

  public Boolean getEmailOnActAssign() {
    return getDefaultUserPreference(EMAIL_ON_ACT_ASSIGN);
  }

  public void setEmailOnActAssign(Boolean emailOnActAssign) {
    setDefaultUserPreference(EMAIL_ON_ACT_ASSIGN, emailOnActAssign);
  }

  public StartupPage getStartupPage() {
    // The page is stored as its type key code; the cast pins the generic result to String for the
    // lookup.
    StartupPage startupPage = StartupPage.getTypeKey((String) getDefaultUserPreference(STARTUP_PAGE));
    // When the lookup gives null, the first key from getTypeKeys(false) is used and saved, so
    // later reads find it. If that list is empty, null is returned and nothing is saved.
    if (startupPage == null) {
      List<StartupPage> startupPages = StartupPage.TYPE.get().getTypeKeys(false);
      if (!startupPages.isEmpty()) {
        startupPage = startupPages.get(0);
        this.setStartupPage(startupPage);
      }
    }
    return startupPage;
  }

  public void setStartupPage(StartupPage startupPage) {
    // Only the code is stored. Null is rejected with a user-visible error that names the
    // STARTUP_PAGE preference.
    if (startupPage != null) {
      setDefaultUserPreference(STARTUP_PAGE, startupPage.getCode());
    } else {
      throw new UserDisplayableException(
          new DisplayKey("Java.Error.UserPreference.InvalidValue"),
          new Object[]{STARTUP_PAGE, startupPage});
    }
  }

  public Date getCancelAlertDismiss() {
    // The dismiss time is stored as epoch milliseconds in a Long; for example, 1000L reads back as
    // one second after the epoch.
    Long time = getDefaultUserPreference(CANCEL_ALERT_DISMISS);
    return time == null ? null : new Date(time);
  }

  public void setCancelAlertDismiss(Date cancelAlertDismiss) {
    // A null date is stored as a null Long, which reads back as a null Date.
    Long time = cancelAlertDismiss == null ? null: cancelAlertDismiss.getTime();
    setDefaultUserPreference(CANCEL_ALERT_DISMISS, time);
  }

  public Boolean getShowPrintPreview() {
    return getDefaultUserPreference(SHOW_PRINT_PREVIEW);
  }

  public void setShowPrintPreview(Boolean showPrintPreview) {
    setDefaultUserPreference(SHOW_PRINT_PREVIEW, showPrintPreview);
  }

  public Boolean getPrintPageNums() {
    return getDefaultUserPreference(PRINT_PAGE_NUMS);
  }

  public void setPrintPageNums(Boolean printPageNums) {
    setDefaultUserPreference(PRINT_PAGE_NUMS, printPageNums);
  }

  public Boolean getRotateTables() {
    return getDefaultUserPreference(ROTATE_TABLES);
  }

  public void setRotateTables(Boolean rotateTables) {
    setDefaultUserPreference(ROTATE_TABLES, rotateTables);
  }

  public Double getPrintMargins() {
    return getDefaultUserPreference(PRINT_MARGINS);
  }

  public void setPrintMargins(Double printMargins) {
    setDefaultUserPreference(PRINT_MARGINS, printMargins);
  }

  /**
   * Null passes, so the preference can be set to null. The range is 1 to 10, so 10 passes and 0,
   * negatives and 11 throw; the limit 10 is also the message argument.
   */
  private void checkMaxRecentAccountsValid(Integer value) {
    if (value != null && (value > 10 || value <= 0)) {
      throw new UserDisplayableException(
          new DisplayKey("Java.Error.UserPreference.MaxRecentAccountsInvalid"),
          new Object[]{10});
    }
  }

  /**
   * Same 1 to 10 rule as the accounts check, with its own message key.
   */
  private void checkMaxRecentPoliciesAndJobsValid(Integer value) {
    if (value != null && (value > 10 || value <= 0)) {
      throw new UserDisplayableException(
          new DisplayKey("Java.Error.UserPreference.MaxRecentPoliciesAndJobsInvalid"),
          new Object[]{10});
    }
  }

  /**
   * Same 1 to 10 rule for contacts, with its own message key.
   */
  private void checkMaxRecentContactsValid(Integer value) {
    if (value != null && (value > 10 || value <= 0)) {
      throw new UserDisplayableException(
          new DisplayKey("Java.Error.UserPreference.MaxRecentContactsInvalid"),
          new Object[]{10});
    }
  }
}
