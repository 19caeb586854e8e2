// Stand-in for the host platform's ClusterMember: only the members this code base calls.
package com.elnovio.pl.system.cluster;

public class ClusterMember {
}
