// Stand-in for the host platform's PolicyChange: only the members this code base calls.
package entity;

public interface PolicyChange extends Job {
}
