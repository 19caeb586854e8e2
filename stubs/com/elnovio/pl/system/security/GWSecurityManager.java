// Stand-in for the host platform's GWSecurityManager: only the members this code base calls.
package com.elnovio.pl.system.security;

public interface GWSecurityManager {
}
