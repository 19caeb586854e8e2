package rules.Exception;

/**
 * The exception rule set that the open, bound and closed policy exception batches run on each
 * policy period they select (see PolicyExceptionWorkQueue). A deployment writes its exception rules
 * here; this one holds none, so the batches record only the time of the check.
 */
public class PolicyExceptionRules {
}
