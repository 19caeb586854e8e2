// Stand-in for the host platform's UserSettingsImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.UserSettings;

public class UserSettingsImpl {
  private final entity.UserSettings _owner;

  public UserSettingsImpl(entity.UserSettings owner) {
    _owner = owner;
  }

  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  protected entity.UserSettings getOwner() {
    return _owner;
  }
}
