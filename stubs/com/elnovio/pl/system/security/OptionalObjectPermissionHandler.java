// Stand-in for the host platform's OptionalObjectPermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security;

public interface OptionalObjectPermissionHandler {
}
