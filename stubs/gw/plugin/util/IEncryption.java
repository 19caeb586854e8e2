// Stand-in for the host platform's IEncryption: only the members this code base calls.
package gw.plugin.util;

public class IEncryption {
}
