// Stand-in for the host platform's XmlBackedInstance: only the members this code base calls.
package gw.webservice.contactapi.beanmodel;

public class XmlBackedInstance {
}
