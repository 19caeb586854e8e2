// Stand-in for the host platform's PCTypeSystemRuntime: only the members this code base calls.
package com.elnovio.pc.system.gosu;

public interface PCTypeSystemRuntime {
}
