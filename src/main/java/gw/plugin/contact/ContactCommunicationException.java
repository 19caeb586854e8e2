package gw.plugin.contact;

/**
 * Thrown by a ContactSystemPlugin when adding, updating or removing a contact in the external
 * contact system fails to get through to that system.
 */
public class ContactCommunicationException extends Exception {
}
