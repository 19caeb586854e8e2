// Stand-in for the host platform's AbstractHandlerNode: only the members this code base calls.
package com.elnovio.pl.system.security.config;

public class AbstractHandlerNode {
}
