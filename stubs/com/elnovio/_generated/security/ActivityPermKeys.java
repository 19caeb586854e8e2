// Stand-in for the host platform's ActivityPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.ObjectPermissionKey;
import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

public class ActivityPermKeys {
  public static ObjectPermissionKey APPROVE;
  public static StaticPermissionKey APPROVEANY;
  public static ObjectPermissionKey ASSIGN;
  public static StaticPermissionKey ASSIGNFROMQUEUE;
  public static ObjectPermissionKey EDIT;
  public static OptionalObjectPermissionKey MAKEMANDATORY;
  public static StaticPermissionKey NEXTFROMQUEUE;
  public static OptionalObjectPermissionKey OWN;
  public static StaticPermissionKey PICKFROMQUEUE;
  public static StaticPermissionKey REVIEWASSIGNMENT;
  public static OptionalObjectPermissionKey VIEW;
  public static StaticPermissionKey VIEWALLQUEUES;
  public static StaticPermissionKey VIEWQUEUE;
}
