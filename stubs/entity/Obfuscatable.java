// Stand-in for the host platform's Obfuscatable: only the members this code base calls.
package entity;

public class Obfuscatable {
}
