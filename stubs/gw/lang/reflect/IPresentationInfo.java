// Stand-in for the host platform's IPresentationInfo: only the members this code base calls.
package gw.lang.reflect;

public class IPresentationInfo {
}
