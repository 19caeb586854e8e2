// Stand-in for the host platform's GlobalCacheListener: only the members this code base calls.
package com.elnovio.pl.system.cache;

public interface GlobalCacheListener {
}
