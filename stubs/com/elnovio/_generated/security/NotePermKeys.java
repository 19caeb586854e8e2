// Stand-in for the host platform's NotePermKeys: only the members this code base calls.
package com.elnovio._generated.security;

import com.elnovio.pl.system.security.PermissionKey;

public class NotePermKeys {
  public static PermissionKey VIEW;
}
