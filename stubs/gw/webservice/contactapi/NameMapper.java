// Stand-in for the host platform's NameMapper: only the members this code base calls.
package gw.webservice.contactapi;

public class NameMapper {
}
