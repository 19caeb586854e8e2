/*
 * Static permission checks on activities: each method reads one key from ActivityPermKeys and
 * returns its hasPermission result for the current user. The six methods that take an Object pass
 * it through, while the is-prefixed methods pass null in its place. ObjectPermissionKey serves
 * approve, assign and edit. OptionalObjectPermissionKey serves makemandatory, own and view, and
 * each of these is also called with null by its is-prefixed twin. StaticPermissionKey serves the
 * seven remaining is-prefixed checks. The user argument is null whenever entity.User.util is null.
 */
package perm;

import com.elnovio._generated.security.ActivityPermKeys;
import com.elnovio.pl.system.security.ObjectPermissionKey;
import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

import gw.api.community.PublicUserUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class Activity implements IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  /**
   * Always passes the caller's object to an ObjectPermissionKey. The related isapproveany check
   * reads a separate APPROVEANY key, not APPROVE.
   */
  public static boolean approve(Object o)
  {
    ObjectPermissionKey ActivityOwnPermissionLocal = ActivityPermKeys.APPROVE;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return ActivityOwnPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), o);
  }

  /**
   * Passes o unchanged, so assign(null) reaches hasPermission with a null object, but through an
   * ObjectPermissionKey rather than a static one.
   */
  public static boolean assign(Object o)
  {
    ObjectPermissionKey ActivityOwnPermissionLocal = ActivityPermKeys.ASSIGN;
    PublicUserUtil PublicUserUtilLocal_3 = entity.User.util;
    return ActivityOwnPermissionLocal.hasPermission(PublicUserUtilLocal_3 == null ? (entity.User) null : PublicUserUtilLocal_3.getCurrentUser(), o);
  }

  public static boolean edit(Object o)
  {
    ObjectPermissionKey ActivityOwnPermissionLocal = ActivityPermKeys.EDIT;
    PublicUserUtil PublicUserUtilLocal_4 = entity.User.util;
    return ActivityOwnPermissionLocal.hasPermission(PublicUserUtilLocal_4 == null ? (entity.User) null : PublicUserUtilLocal_4.getCurrentUser(), o);
  }

  /**
   * Uses the same MAKEMANDATORY key as ismakemandatory, and the only difference is o versus null
   * as the second argument. As a result, makemandatory(null) makes exactly the call that
   * ismakemandatory() makes.
   */
  public static boolean makemandatory(Object o)
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.MAKEMANDATORY;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), o);
  }

  /**
   * own(null) and isown() make the identical call: the OWN key, the same user lookup and a null
   * object.
   */
  public static boolean own(Object o)
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.OWN;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), o);
  }

  /**
   * view(null) is equivalent to isview(): the same VIEW key, the same user lookup and a null
   * object.
   */
  public static boolean view(Object o)
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal == null ? (entity.User) null : PublicUserUtilLocal.getCurrentUser(), o);
  }

  /**
   * A StaticPermissionKey gets null as its object argument. Its user argument is also null when
   * entity.User.util is null.
   */
  public static boolean isapproveany()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.APPROVEANY;
    PublicUserUtil PublicUserUtilLocal_2 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_2 == null ? (entity.User) null : PublicUserUtilLocal_2.getCurrentUser(), (Object) null);
  }

  public static boolean isassignfromqueue()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.ASSIGNFROMQUEUE;
    PublicUserUtil PublicUserUtilLocal_3 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_3 == null ? (entity.User) null : PublicUserUtilLocal_3.getCurrentUser(), (Object) null);
  }

  /**
   * Although its name matches the static checks, this method uses the OptionalObjectPermissionKey
   * that makemandatory uses, not a StaticPermissionKey.
   */
  public static boolean ismakemandatory()
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.MAKEMANDATORY;
    PublicUserUtil PublicUserUtilLocal_0 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_0 == null ? (entity.User) null : PublicUserUtilLocal_0.getCurrentUser(), (Object) null);
  }

  public static boolean isnextfromqueue()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.NEXTFROMQUEUE;
    PublicUserUtil PublicUserUtilLocal_6 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_6 == null ? (entity.User) null : PublicUserUtilLocal_6.getCurrentUser(), (Object) null);
  }

  public static boolean isown()
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.OWN;
    PublicUserUtil PublicUserUtilLocal_1 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_1 == null ? (entity.User) null : PublicUserUtilLocal_1.getCurrentUser(), (Object) null);
  }

  public static boolean ispickfromqueue()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.PICKFROMQUEUE;
    PublicUserUtil PublicUserUtilLocal_4 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_4 == null ? (entity.User) null : PublicUserUtilLocal_4.getCurrentUser(), (Object) null);
  }

  /**
   * As in every static check here, the object argument is fixed to null, so the result depends
   * only on the key and the current user.
   */
  public static boolean isreviewassignment()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.REVIEWASSIGNMENT;
    PublicUserUtil PublicUserUtilLocal_5 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_5 == null ? (entity.User) null : PublicUserUtilLocal_5.getCurrentUser(), (Object) null);
  }

  /**
   * Calls the VIEW key with a null object; isviewallqueues and isviewqueue read their own separate
   * static keys.
   */
  public static boolean isview()
  {
    OptionalObjectPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.VIEW;
    PublicUserUtil PublicUserUtilLocal = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal == null ? (entity.User) null : PublicUserUtilLocal.getCurrentUser(), (Object) null);
  }

  public static boolean isviewallqueues()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.VIEWALLQUEUES;
    PublicUserUtil PublicUserUtilLocal_7 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_7 == null ? (entity.User) null : PublicUserUtilLocal_7.getCurrentUser(), (Object) null);
  }

  public static boolean isviewqueue()
  {
    StaticPermissionKey ActivityAssignPermissionLocal = ActivityPermKeys.VIEWQUEUE;
    PublicUserUtil PublicUserUtilLocal_8 = entity.User.util;
    return ActivityAssignPermissionLocal.hasPermission(PublicUserUtilLocal_8 == null ? (entity.User) null : PublicUserUtilLocal_8.getCurrentUser(), (Object) null);
  }

  /**
   * Returns GosuRuntimeMethods.getType(this) with no type arguments, because this class declares
   * no type parameters.
   */
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType(this);
  }
}
