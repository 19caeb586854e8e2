// Stand-in for the host platform's ContactCommunicationException: only the members this code base calls.
package gw.plugin.contact;

public class ContactCommunicationException extends RuntimeException {
}
