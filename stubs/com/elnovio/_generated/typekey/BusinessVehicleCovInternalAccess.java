// Stand-in for the host platform's BusinessVehicleCovInternalAccess: only the members this code base calls.
package com.elnovio._generated.typekey;

import com.elnovio.pl.system.internal.FriendAccessor;

public class BusinessVehicleCovInternalAccess {
  public static final FriendAccessor FRIEND_ACCESSOR = new FriendAccessor(BusinessVehicleCovInternalAccess.class);
}
