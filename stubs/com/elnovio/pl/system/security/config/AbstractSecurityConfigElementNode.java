// Stand-in for the host platform's AbstractSecurityConfigElementNode: only the members this code base calls.
package com.elnovio.pl.system.security.config;

public interface AbstractSecurityConfigElementNode {
}
