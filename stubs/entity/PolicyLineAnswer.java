// Stand-in for the host platform's PolicyLineAnswer: only the members this code base calls.
package entity;

public class PolicyLineAnswer {
}
