/*
 * Writes ContentDocument objects to the store: put reads the three Strings _id, ContentDocumentId
 * and LinkedEntityId, pairs each with its property id from ContentDocument_, sends them in one
 * call and stores the returned id on the entity. ContentDocument_ holds the factory that creates
 * it for a transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for ContentDocument.
 */
public final class ContentDocumentCursor extends Cursor<ContentDocument> {
    @SuppressWarnings("unused")
    private static final ContentDocument_.ContentDocumentIdGetter ID_GETTER = ContentDocument_.__ID_GETTER;
    /**
     * Ids read once from ContentDocument_ when the class loads: 2, 3 and 4 for _id,
     * ContentDocumentId and LinkedEntityId.
     */
    private final static int __ID__id = ContentDocument_._id.id;
    private final static int __ID_ContentDocumentId = ContentDocument_.ContentDocumentId.id;
    private final static int __ID_LinkedEntityId = ContentDocument_.LinkedEntityId.id;

    public ContentDocumentCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ContentDocument_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ContentDocument entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ContentDocument entity) {
        // null values are written with property id 0 so they are skipped
        String _id = entity.get_id();
        int __id_id = _id != null ? __ID__id : 0;
        String contentDocumentId = entity.getContentDocumentId();
        int __id_contentDocumentId = contentDocumentId != null ? __ID_ContentDocumentId : 0;
        String linkedEntityId = entity.getLinkedEntityId();
        int __id_linkedEntityId = linkedEntityId != null ? __ID_LinkedEntityId : 0;
        // All three Strings fit into this one call, so it is both first and complete; the
        // remaining object slot and all numeric slots go in with property id 0. The id the store
        // returns replaces the entity's id.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id_id, _id, __id_contentDocumentId, contentDocumentId, __id_linkedEntityId, linkedEntityId,
                0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ContentDocument> {
        @Override
        public Cursor<ContentDocument> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ContentDocumentCursor(tx, cursor, boxStore);
        }
    }
}
