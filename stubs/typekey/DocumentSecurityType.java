// Stand-in for the host platform's DocumentSecurityType: only the members this code base calls.
package typekey;

public class DocumentSecurityType {
}
