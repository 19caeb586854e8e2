// Stand-in for the host platform's FormInternalAccess: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.persistence.code.EntityFriendAccess;
import com.elnovio.pl.system.internal.FriendAccessor;
import entity.Form;

public class FormInternalAccess {
  public static final FriendAccessor<EntityFriendAccess<Form, FormInternal>> FRIEND_ACCESSOR = new FriendAccessor<EntityFriendAccess<Form, FormInternal>>(FormInternalAccess.class);

  static {
    // Until the entity installs its own access, the stand-in form is its own internal view.
    FRIEND_ACCESSOR.init(new com.elnovio.pl.persistence.code.InstantiableEntityFriendAccess<Form, FormInternal>() {
      @Override
      public FormInternal getInternalInterface(Form bean) {
        return bean;
      }

      @Override
      public Object getImplementation(Form bean, String interfaceName) {
        return null;
      }
    });
  }
}
