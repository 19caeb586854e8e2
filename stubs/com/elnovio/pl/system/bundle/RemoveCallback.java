// Stand-in for the host platform's RemoveCallback: only the members this code base calls.
package com.elnovio.pl.system.bundle;

public interface RemoveCallback {
}
