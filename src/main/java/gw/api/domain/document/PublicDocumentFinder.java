package gw.api.domain.document;

import entity.Document;
import entity.DocumentSearchCriteria;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

/**
 * Published to Gosu, so Gosu code can search documents through this interface.
 */
@PublishInGosu
public interface PublicDocumentFinder {
    /**
     * Searches the documents matching the given criteria.
     *
     * @param criteria the search criteria
     * @return query result for the search
     */
    IQueryBeanResult<Document> searchForDocuments(DocumentSearchCriteria criteria);
}
