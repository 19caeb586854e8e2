// Stand-in for the host platform's PhoneCountryCode: only the members this code base calls.
package typekey;

public class PhoneCountryCode {
}
