// Stand-in for the host platform's UserSettingsImpl: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

import entity.UserSettings;

public class UserSettingsImpl {
  public void beforeInsert() {
  }

  public void beforeUpdate() {
  }

  public UserSettings getOwner() {
    return null;
  }
}
