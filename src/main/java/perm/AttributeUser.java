/*
 * Static permission checks on attribute users: the three methods each read a StaticPermissionKey
 * from AttributeUserPermKeys and pass the current user, or null when entity.User.util is null, to
 * hasPermission together with a null object. The results depend only on the key and that user.
 */
package perm;

import com.elnovio._generated.security.AttributeUserPermKeys;
import com.elnovio.pl.system.security.StaticPermissionKey;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class AttributeUser implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * The object argument is fixed to null, since a StaticPermissionKey is checked here without a
   * target.
   */
  public static boolean iscreate()
  {
    StaticPermissionKey AttributeUserAssignPermissionLocal = AttributeUserPermKeys.CREATE;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return AttributeUserAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), (Object) null);
  }

  public static boolean isdelete()
  {
    StaticPermissionKey AttributeUserAssignPermissionLocal = AttributeUserPermKeys.DELETE;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return AttributeUserAssignPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), (Object) null);
  }

  public static boolean isedit()
  {
    StaticPermissionKey AttributeUserAssignPermissionLocal = AttributeUserPermKeys.EDIT;
    PublicUserUtil PublicUserUtilLocal_3 = entity.User.util;
    return AttributeUserAssignPermissionLocal.hasPermission(PublicUserUtilLocal_3 == null ? (entity.User) null : PublicUserUtilLocal_3.getCurrentUser(), (Object) null);
  }

  /**
   * Reports this class's runtime type.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
