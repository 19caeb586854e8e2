/*
 * A single static permission check on audits: isview reads AuditPermKeys.VIEW and asks
 * hasPermission about the current user, or null if entity.User.util is null, with a null object.
 */
package perm;

import com.elnovio._generated.security.AuditPermKeys;
import com.elnovio.pl.system.security.StaticPermissionKey;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class Audit implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  public static boolean isview()
  {
    StaticPermissionKey AuditAssignPermissionLocal = AuditPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return AuditAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), (Object) null);
  }

  /**
   * Reports this class's runtime type.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
