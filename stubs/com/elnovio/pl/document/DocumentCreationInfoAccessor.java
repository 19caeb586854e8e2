// Stand-in for the host platform's DocumentCreationInfoAccessor: only the members this code base calls.
package com.elnovio.pl.document;

import com.elnovio.pl.system.internal.FriendAccessor;
import gw.document.DocumentCreationInfo;

public class DocumentCreationInfoAccessor {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(DocumentCreationInfoAccessor.class);

  public static class FriendAccess {
    public int getContextObjectMap(DocumentCreationInfo documentCreationInfo) {
      return 0;
    }
  }
}
