// Stand-in for the host platform's PrimaryPhoneType: only the members this code base calls.
package typekey;

public class PrimaryPhoneType {
}
