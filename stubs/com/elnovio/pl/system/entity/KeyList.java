// Stand-in for the host platform's KeyList: only the members this code base calls.
package com.elnovio.pl.system.entity;

import entity.Activity;
import gw.entity.IEntityType;

public class KeyList {
  public static KeyList fromBeanArray(Activity[] activitys, IEntityType iEntityType) {
    return null;
  }
}
