// Stand-in for the host platform's CommercialPropertyLine: only the members this code base calls.
package entity;

public class CommercialPropertyLine {
}
