// Stand-in for the host platform's DocumentType: only the members this code base calls.
package typekey;

public class DocumentType {
}
