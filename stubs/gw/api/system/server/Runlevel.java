// Stand-in for the host platform's Runlevel: only the members this code base calls.
package gw.api.system.server;

/**
 * A server run level; a later one is further into the start.
 */
public class Runlevel {
  public static final Runlevel SHUTDOWN = new Runlevel("SHUTDOWN", 0);
  public static final Runlevel NODAEMONS = new Runlevel("NODAEMONS", 1);
  public static final Runlevel DAEMONS = new Runlevel("DAEMONS", 2);
  public static final Runlevel MULTIUSER = new Runlevel("MULTIUSER", 3);

  private final String _name;
  private final int _order;

  private Runlevel(String name, int order) {
    _name = name;
    _order = order;
  }

  public boolean isLater(Runlevel other) {
    return _order > other._order;
  }

  @Override
  public String toString() {
    return _name;
  }
}
