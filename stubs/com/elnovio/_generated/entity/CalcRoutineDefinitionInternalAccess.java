// Stand-in for the host platform's CalcRoutineDefinitionInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.CalcRoutineDefinition;

public class CalcRoutineDefinitionInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<CalcRoutineDefinition, CalcRoutineDefinitionInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<CalcRoutineDefinition, CalcRoutineDefinitionInternal>>(CalcRoutineDefinitionInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in entity is seen through its internal interface.
    FRIEND_ACCESSOR.init(new EntityFriendAccess<CalcRoutineDefinition, CalcRoutineDefinitionInternal>() {
      @Override
      public CalcRoutineDefinitionInternal getInternalInterface(CalcRoutineDefinition bean) {
        return StandInInternalView.of(bean, CalcRoutineDefinitionInternal.class);
      }

      @Override
      public Object getImplementation(CalcRoutineDefinition bean, String interfaceName) {
        return null;
      }
    });
  }
}
