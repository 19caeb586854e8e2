// Stand-in for the host platform's PersonalDataPurgeContextInternal: only the members this code base calls.
package com.elnovio.pl.domain.personaldata;

import com.elnovio.pl.system.internal.FriendAccessor;
import entity.DestructionRootPinnable;
import gw.pl.persistence.core.Bundle;
import gw.plugin.personaldata.PersonalDataPurgeContext;

public class PersonalDataPurgeContextInternal {
  public static final FriendAccessor<FriendAccess> FRIEND_ACCESSOR = new FriendAccessor<FriendAccess>(PersonalDataPurgeContext.class);

  public static void completePurgeInContext(PersonalDataPurgeContext personalDataPurgeContext) {
    FRIEND_ACCESSOR.access().completePurgeInContext(personalDataPurgeContext);
  }

  public static PersonalDataPurgeContext newContext(DestructionRootPinnable destructionRootPinnable) {
    return FRIEND_ACCESSOR.access().createContext(destructionRootPinnable);
  }

  public static void useInBundle(PersonalDataPurgeContext personalDataPurgeContext, Bundle bundle) {
    FRIEND_ACCESSOR.access().useInBundle(personalDataPurgeContext, bundle);
  }

  public interface FriendAccess {
    PersonalDataPurgeContext createContext(DestructionRootPinnable pinnable);

    void useInBundle(PersonalDataPurgeContext context, Bundle bundle);

    void completePurgeInContext(PersonalDataPurgeContext context);
  }
}
