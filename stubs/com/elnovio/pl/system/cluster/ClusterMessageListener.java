// Stand-in for the host platform's ClusterMessageListener: only the members this code base calls.
package com.elnovio.pl.system.cluster;

public interface ClusterMessageListener {
}
