// Stand-in for the host platform's PermissionHandlerConfig: only the members this code base calls.
package com.elnovio.pl.system.security;

public class PermissionHandlerConfig {
}
