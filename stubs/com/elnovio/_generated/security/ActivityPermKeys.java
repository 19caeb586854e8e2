// Stand-in for the host platform's ActivityPermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.ObjectPermissionKey;
import com.elnovio.pl.system.security.OptionalObjectPermissionKey;
import com.elnovio.pl.system.security.StaticPermissionKey;

public class ActivityPermKeys {
  public static ObjectPermissionKey APPROVE;
  public static final StaticPermissionKey APPROVEANY = new StaticPermissionKey();
  public static ObjectPermissionKey ASSIGN;
  public static final StaticPermissionKey ASSIGNFROMQUEUE = new StaticPermissionKey();
  public static ObjectPermissionKey EDIT;
  public static final OptionalObjectPermissionKey MAKEMANDATORY = new OptionalObjectPermissionKey();
  public static final StaticPermissionKey NEXTFROMQUEUE = new StaticPermissionKey();
  public static final OptionalObjectPermissionKey OWN = new OptionalObjectPermissionKey();
  public static final StaticPermissionKey PICKFROMQUEUE = new StaticPermissionKey();
  public static final StaticPermissionKey REVIEWASSIGNMENT = new StaticPermissionKey();
  public static final OptionalObjectPermissionKey VIEW = new OptionalObjectPermissionKey();
  public static final StaticPermissionKey VIEWALLQUEUES = new StaticPermissionKey();
  public static final StaticPermissionKey VIEWQUEUE = new StaticPermissionKey();
}
