// Stand-in for the host platform's LetterInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.internal.FriendAccessor;

public class LetterInternalAccess {
  public static FriendAccessor FRIEND_ACCESSOR;
}
