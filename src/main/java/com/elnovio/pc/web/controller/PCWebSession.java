package com.elnovio.pc.web.controller;

import com.elnovio.pl.web.controller.WebSession;
import com.elnovio.pl.web.navigation.Navigator;

import entity.ProducerSelection;

import java.util.HashMap;
import java.util.Map;

/**
 * This is the web session for PolicyCenter.  The web session holds the session state,
 * including the various information required for the PolicyCenter menus.
 */
public class PCWebSession extends WebSession {
  /**
   * Each list is created on first use, so its preferences are read only when it is first needed.
   */
  private PolicyAndJobList _policyAndJobList;
  private AccountList _accountList;
  private ContactList _contactList;
  private ProducerSelection _mostRecentProducerSelection;
  private Map<String, String> _settingsMap;

  protected PCWebSession() {
    super();
  }

  protected PCWebSession(Navigator nav) {
    super(nav);
  }

  /**
   * Returns the policy and job list, creating it if needed.
   *
   * @return the policy and job list.
   */
  public PolicyAndJobList getPolicyAndJobList() {
    if (_policyAndJobList == null) {
      _policyAndJobList = new PolicyAndJobList();
    }

    return _policyAndJobList;
  }

  /**
   * Returns the recently viewed account list, creating it if needed.
   *
   * @return the account list.
   */
  public AccountList getAccountList() {
    if (_accountList == null) {
      // The constructor loads the saved list from the current user's preferences.
      _accountList = new AccountList();
    }
    return _accountList;
  }

  /**
   * This returns the contact list.  It contains the most recent contacts.
   *
   * @return the contact list.
   */
  public ContactList getContactList() {
    if (_contactList == null) {
      // The constructor loads the saved list from the current user's preferences.
      _contactList = new ContactList();
    }
    return _contactList;
  }

  /**
   * Returns the most recently selected producer selection.
   *
   * @return the most recent producer selection (if any) been selected by the current user.
   */
  public ProducerSelection getMostRecentProducerSelection() {
    return _mostRecentProducerSelection;
  }

  /**
   * Sets the value of the most recent producer selection.
   *
   * @param mostRecentProducerSelection the new value
   */
  public void setMostRecentProducerSelection(ProducerSelection mostRecentProducerSelection) {
    _mostRecentProducerSelection = mostRecentProducerSelection;
  }

  /**
   * Returns null both when the setting is absent and when it was stored as null.
   */
  public String getSetting(String setting) {
    if (_settingsMap == null) {
      return null;
    }
    if (_settingsMap.containsKey(setting)) {
      return _settingsMap.get(setting);
    } else {
      return null;
    }
  }

  /**
   * The map is created on first put, so sessions that never store a setting hold no map.
   */
  public void putSetting(String setting, String value) {
    if (_settingsMap == null) {
      _settingsMap = new HashMap<>();
    }
    _settingsMap.put(setting, value);
  }
}
