// Stand-in for the host platform's GWRemotable: only the members this code base calls.
package gw.pl.util.webservices;

public interface GWRemotable {
}
