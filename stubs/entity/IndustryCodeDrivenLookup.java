// Stand-in for the host platform's IndustryCodeDrivenLookup: only the members this code base calls.
package entity;

public class IndustryCodeDrivenLookup {
}
