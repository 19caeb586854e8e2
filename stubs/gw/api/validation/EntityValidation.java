// Stand-in for the host platform's EntityValidation: only the members this code base calls.
package gw.api.validation;

public class EntityValidation {
}
