/*
 * Enforces upper limits on how many recent accounts, policies and jobs, and contacts a user may
 * keep, checked each time a UserSettings record is about to be inserted or updated. Both hooks run
 * the inherited hook first, then check the three limits in a fixed order. The first value over 10
 * stops the save with a user-facing error that carries 10 as its message argument. A null limit
 * counts as unset and passes.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.UserSettingsImpl;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.UserSettings;

public class UserSettingsCoreExtMethodsImpl extends UserSettingsImpl
{
  public UserSettingsCoreExtMethodsImpl(UserSettings owner_)
  {
    super(owner_);
  }

  protected UserSettings getOwner()
  {
    return super.getOwner();
  }

  public void beforeInsert()
  {
    // The inherited checks run before these limits, so a failure there is raised before any limit
    // error.
    super.beforeInsert();
    checkMaxRecentAccountsValid();
    checkMaxRecentPoliciesAndJobsValid();
    checkMaxRecentContactsValid();
  }

  public void beforeUpdate()
  {
    super.beforeUpdate();
    checkMaxRecentAccountsValid();
    checkMaxRecentPoliciesAndJobsValid();
    checkMaxRecentContactsValid();
  }

  private void checkMaxRecentAccountsValid()
  {
    Integer maxAccounts = getMaxRecentAccounts();
    // Only values strictly above 10 fail: 10 passes and 11 throws. Zero and negative values are
    // not rejected here.
    if ((maxAccounts != null) && (maxAccounts > 10)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.UserPreference.MaxRecentAccountsInvalid"), new Object[] {Integer.valueOf(10)});
    }

  }

  private void checkMaxRecentPoliciesAndJobsValid()
  {
    Integer maxPoliciesAndJobs = getMaxRecentPoliciesAndJobs();
    if ((maxPoliciesAndJobs != null) && (maxPoliciesAndJobs > 10)) {
      throw new UserDisplayableException(new DisplayKey("Java.Error.UserPreference.MaxRecentPoliciesAndJobsInvalid"), new Object[] {Integer.valueOf(10)});
    }

  }

  /**
   * Unlike the other two checks this one has no braces, so only the throw is guarded by the if.
   */
  private void checkMaxRecentContactsValid()
  {
    Integer maxContacts = getMaxRecentContacts();
    if ((maxContacts != null) && (maxContacts > 10))
      throw new UserDisplayableException(new DisplayKey("Java.Error.UserPreference.MaxRecentContactsInvalid"), new Object[] {Integer.valueOf(10)});
  }

  /**
   * Each of the three getters reads the value from the owning UserSettings entity.
   */
  private Integer getMaxRecentAccounts()
  {
    return getOwner().getMaxRecentAccounts();
  }

  private Integer getMaxRecentPoliciesAndJobs()
  {
    return getOwner().getMaxRecentPoliciesAndJobs();
  }

  private Integer getMaxRecentContacts()
  {
    return getOwner().getMaxRecentContacts();
  }
}
