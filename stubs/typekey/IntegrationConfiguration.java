// Stand-in for the host platform's IntegrationConfiguration: only the members this code base calls.
package typekey;

public class IntegrationConfiguration {
}
