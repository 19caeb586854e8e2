// Stand-in for the host platform's PolicyAddlInterest: only the members this code base calls.
package entity;

public class PolicyAddlInterest {
}
