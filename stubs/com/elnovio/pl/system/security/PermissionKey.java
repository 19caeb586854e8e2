// Stand-in for the host platform's PermissionKey: only the members this code base calls.
package com.elnovio.pl.system.security;

public interface PermissionKey {
}
