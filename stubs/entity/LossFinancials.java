// Stand-in for the host platform's LossFinancials: only the members this code base calls.
package entity;

public class LossFinancials {
}
