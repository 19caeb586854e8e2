/*
 * Static permission checks on attributes: each of the four methods reads a StaticPermissionKey
 * from AttributePermKeys and asks hasPermission about the current user with a null object. The
 * user comes from entity.User.util, or is null when util is null. No method takes an argument, so
 * each result depends only on its key and on the current user.
 */
package perm;

import com.elnovio._generated.security.AttributePermKeys;
import com.elnovio.pl.system.security.StaticPermissionKey;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class Attribute implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * A null util yields a null user rather than an exception, and how that null user is judged is
   * left to hasPermission.
   */
  public static boolean iscreate()
  {
    StaticPermissionKey AttributeAssignPermissionLocal = AttributePermKeys.CREATE;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return AttributeAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), (Object) null);
  }

  public static boolean isdelete()
  {
    StaticPermissionKey AttributeAssignPermissionLocal = AttributePermKeys.DELETE;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return AttributeAssignPermissionLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), (Object) null);
  }

  public static boolean isedit()
  {
    StaticPermissionKey AttributeAssignPermissionLocal = AttributePermKeys.EDIT;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return AttributeAssignPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), (Object) null);
  }

  public static boolean isview()
  {
    StaticPermissionKey AttributeAssignPermissionLocal = AttributePermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal_3 = entity.User.util;
    return AttributeAssignPermissionLocal.hasPermission(PublicUserUtilLocal_3 == null ? (entity.User) null : PublicUserUtilLocal_3.getCurrentUser(), (Object) null);
  }

  /**
   * Reports this class's runtime type.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
