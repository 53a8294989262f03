/*
 * Writes RecordType objects into the ObjectBox store. The box gets this cursor through the nested
 * factory. put copies the three string fields into one native call, then sets the ID the store
 * returns back on the object. Property IDs come from RecordType_, so both classes must describe
 * the same fields.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link RecordType}.
 */
public final class RecordTypeCursor extends Cursor<RecordType> {
    private final static RecordType_.RecordTypeIdGetter ID_GETTER = RecordType_.__ID_GETTER;

    private final static int __ID__id = RecordType_._id.id;
    private final static int __ID_DeveloperName = RecordType_.DeveloperName.id;
    private final static int __ID_recordTypeId = RecordType_.recordTypeId.id;

    public RecordTypeCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RecordType_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RecordType entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RecordType entity) {
        String _id = entity.get_id();
        // A property ID of 0 makes the store skip the slot, so a null _id is left unwritten
        // instead of stored as a value. The next two fields follow the same rule.
        int __id__id = _id != null ? __ID__id : 0;
        String DeveloperName = entity.getDeveloperName();
        int __id_DeveloperName = DeveloperName != null ? __ID_DeveloperName : 0;
        String recordTypeId = entity.getRecordTypeId();
        int __id_recordTypeId = recordTypeId != null ? __ID_recordTypeId : 0;

        // One call carries every field, so it is both the first and the completing part of the
        // put. The byte-array and numeric slots go unused, so each gets ID 0. A key of 0 from
        // getId asks the store for a new ID, and a nonzero key replaces the object already stored
        // under it.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id__id, _id, __id_DeveloperName, DeveloperName, __id_recordTypeId, recordTypeId,
                0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned ID back means a later put of the same object updates that object
        // instead of inserting another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<RecordType> {
        @Override
        public Cursor<RecordType> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RecordTypeCursor(tx, cursor, boxStore);
        }
    }
}
