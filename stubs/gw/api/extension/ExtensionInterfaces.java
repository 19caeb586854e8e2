// Stand-in for the host platform's ExtensionInterfaces: only the members this code base calls.
package gw.api.extension;

public class ExtensionInterfaces {
}
