/*
 * Provides a single shared instance of the group property sync handler map, constructed with
 * failIfNoMatch set to true.
 */
package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.domain.community.impl.GroupBasePropertySyncHandlerMap;

public class GroupPropertySyncHandlerMap extends GroupBasePropertySyncHandlerMap {
  public final static GroupPropertySyncHandlerMap INSTANCE = new GroupPropertySyncHandlerMap(true);

  public GroupPropertySyncHandlerMap(boolean failIfNoMatch) {super(failIfNoMatch);}

}
