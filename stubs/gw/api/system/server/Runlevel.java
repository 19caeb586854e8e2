// Stand-in for the host platform's Runlevel: only the members this code base calls.
package gw.api.system.server;

public class Runlevel {
  public static Object NODAEMONS;
}
