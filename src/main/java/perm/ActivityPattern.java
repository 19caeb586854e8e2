/*
 * Static permission checks on activity patterns: each method reads one key from
 * ActivityPatternPermKeys and returns its hasPermission result for the current user. delete, edit
 * and view pass the caller's object, while the is-prefixed methods pass null instead. The user
 * argument is null whenever entity.User.util is null.
 */
package perm;

import com.elnovio._generated.security.ActivityPatternPermKeys;
import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ActivityPattern implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * delete(null) makes the same call as isdelete(): the DELETE key with a null object.
   */
  public static boolean delete(Object o)
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.DELETE;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), o);
  }

  /**
   * edit(null) is equivalent to isedit(), because both use the EDIT OptionalObjectPermissionKey.
   */
  public static boolean edit(Object o)
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.EDIT;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), o);
  }

  public static boolean view(Object o)
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), o);
  }

  /**
   * CREATE is the only StaticPermissionKey in this class and has no object-taking form. The other
   * three keys are OptionalObjectPermissionKeys and are checked both with an object and with null.
   */
  public static boolean iscreate()
  {
    StaticPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.CREATE;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), (Object) null);
  }

  public static boolean isdelete()
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.DELETE;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), (Object) null);
  }

  public static boolean isedit()
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.EDIT;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), (Object) null);
  }

  /**
   * Passes null to VIEW, matching a call to view(null).
   */
  public static boolean isview()
  {
    OptionalObjectPermissionKey ActivityPatternAssignPermissionLocal = ActivityPatternPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal_3 = entity.User.util;
    return ActivityPatternAssignPermissionLocal.hasPermission(PublicUserUtilLocal_3 == null ? (entity.User) null : PublicUserUtilLocal_3.getCurrentUser(), (Object) null);
  }

  /**
   * Reports this class's runtime type, with no type arguments.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
