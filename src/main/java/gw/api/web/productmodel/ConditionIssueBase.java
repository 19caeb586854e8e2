/*
 * Base for sync issues about a condition pattern on a coverable. The coverable is passed to the
 * parent as the owning bean and also kept here, so subclasses can reach it together with the
 * pattern when they fix the issue.
 */
package gw.api.web.productmodel;

import entity.Coverable;

import gw.api.productmodel.ConditionPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public abstract class ConditionIssueBase extends ProductModelSyncIssue {
    private ConditionPattern _pattern;
    private Coverable _coverable;

    protected ConditionIssueBase(ConditionPattern pattern, Coverable coverable) {
        super(coverable);
        _pattern = pattern;
        _coverable = coverable;
    }

    public ConditionPattern getPattern() {
        return _pattern;
    }

    public Coverable getCoverable() {
        return _coverable;
    }
}
