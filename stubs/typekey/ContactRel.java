// Stand-in for the host platform's ContactRel: only the members this code base calls.
package typekey;

public class ContactRel {
  public Object getCode() {
    return null;
  }
}
