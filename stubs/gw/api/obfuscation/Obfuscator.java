// Stand-in for the host platform's Obfuscator: only the members this code base calls.
package gw.api.obfuscation;

public interface Obfuscator {
}
