// Stand-in for the host platform's PolicyAddlInsured: only the members this code base calls.
package entity;

public class PolicyAddlInsured {
}
