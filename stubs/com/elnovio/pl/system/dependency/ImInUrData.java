// Stand-in for the host platform's ImInUrData: a dependency that holds data and is started and stopped with the server.
package com.elnovio.pl.system.dependency;

public interface ImInUrData extends Startable {
}
