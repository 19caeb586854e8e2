// Stand-in for the host platform's ConfigurablePermissionHandler: only the members this code base calls.
package com.elnovio.pl.system.security;

public interface ConfigurablePermissionHandler {
}
