// Stand-in for the host platform's EventAware: only the members this code base calls.
package entity;

public interface EventAware {
}
