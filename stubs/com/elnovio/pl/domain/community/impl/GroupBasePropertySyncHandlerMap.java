// Stand-in for the host platform's GroupBasePropertySyncHandlerMap: only the members this code base calls.
package com.elnovio.pl.domain.community.impl;

public class GroupBasePropertySyncHandlerMap {
  private final boolean _failIfNoMatch;

  public GroupBasePropertySyncHandlerMap(boolean failIfNoMatch) {
    _failIfNoMatch = failIfNoMatch;
  }

}
