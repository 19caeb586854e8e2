// Stand-in for the host platform's ScalableUtil: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

public class ScalableUtil {
}
