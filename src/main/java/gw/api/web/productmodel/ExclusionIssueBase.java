/*
 * Base for sync issues about an exclusion pattern on a coverable. The coverable is passed to the
 * parent as the owning bean and also kept here, so subclasses can use it with the pattern when
 * they fix the issue.
 */
package gw.api.web.productmodel;

import entity.Coverable;

import gw.api.productmodel.ExclusionPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public abstract class ExclusionIssueBase extends ProductModelSyncIssue {
    private ExclusionPattern _pattern;
    private Coverable _coverable;

    protected ExclusionIssueBase(ExclusionPattern pattern, Coverable coverable) {
        super(coverable);
        _pattern = pattern;
        _coverable = coverable;
    }

    public ExclusionPattern getPattern() {
        return _pattern;
    }

    public Coverable getCoverable() {
        return _coverable;
    }
}
