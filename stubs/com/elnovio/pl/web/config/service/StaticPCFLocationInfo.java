// Stand-in for the host platform's StaticPCFLocationInfo: only the members this code base calls.
package com.elnovio.pl.web.config.service;

public interface StaticPCFLocationInfo {
}
