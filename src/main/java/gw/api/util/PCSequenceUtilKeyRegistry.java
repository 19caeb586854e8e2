/*
 * Holds the string keys that name the database sequences for contact, address and contact-address
 * external IDs.
 */
package gw.api.util;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Keys of the database sequences used with SequenceUtil.
 */
public class  PCSequenceUtilKeyRegistry implements IGosuClassObject {


  public static final String CONTACT_EXTERNALID;
  public static final String ADDRESS_EXTERNALID;
  public static final String CONTACT_ADDRESS_EXTERNALID;

  static {
    // Because the constants are assigned in this block after init(), they are not compile-time
    // constants, so callers read them from this class at run time instead of inlining them.
    GosuClassPathThing.init();
    CONTACT_EXTERNALID = "CONTACT_EXTERNALID";
    ADDRESS_EXTERNALID = "ADDRESS_EXTERNALID";
    CONTACT_ADDRESS_EXTERNALID = "CONTACT_ADDRESS_EXTERNALID";
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
