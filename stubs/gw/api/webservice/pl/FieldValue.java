// Stand-in for the host platform's FieldValue: only the members this code base calls.
package gw.api.webservice.pl;

public class FieldValue {
}
