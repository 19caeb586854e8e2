// Stand-in for the host platform's PersonalDataEntitySanityCheck: only the members this code base calls.
package gw.api.personaldata;

public class PersonalDataEntitySanityCheck {
}
