// Stand-in for the host platform's KeyableBeanPublicMethods: only the members this code base calls.
package com.elnovio.pl.domain.persistence.core;

import entity.KeyableBean;
import gw.pl.persistence.core.Key;

public class KeyableBeanPublicMethods {
  public Key getID() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public boolean isNew() {
    return false;
  }

  public KeyableBean refresh() {
    return null;
  }

  public void remove() {
  }

  public void setPublicID(String s) {
  }
}
