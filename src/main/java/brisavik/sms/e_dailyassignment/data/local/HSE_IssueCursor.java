/*
 * Writes HSE_Issue objects into the ObjectBox store. put reads each getter, pairs every value with
 * its property ID taken from HSE_Issue_, and sends them in two native collect calls that together
 * build one object; the key the store returns is copied back onto the entity. HSE_Issue_ exposes
 * Factory so the store can create one of these cursors per transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes entity properties to ObjectBox. End users do not interact with this
 * class directly.
 *
 */
public final class HSE_IssueCursor extends Cursor<HSE_Issue> {

    public HSE_IssueCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HSE_Issue_.__INSTANCE, boxStore);
    }

    /**
     * The same getter object HSE_Issue_ returns from getIdGetter, shared rather than created per
     * cursor.
     */
    private static final HSE_Issue_.HSE_IssueIdGetter ID_GETTER = HSE_Issue_.__ID_GETTER;



    private static final int __ID_sfdcId = HSE_Issue_.sfdcId.id;
    private static final int __ID_value = HSE_Issue_.value.id;
    private static final int __ID_startTime = HSE_Issue_.startTime.id;
    private static final int __ID_endTime = HSE_Issue_.endTime.id;
    private static final int __ID_assignmentId = HSE_Issue_.assignmentId.id;
    private static final int __ID_isLocallyCreated = HSE_Issue_.isLocallyCreated.id;
    private static final int __ID_isLocallyUpdated = HSE_Issue_.isLocallyUpdated.id;

    @Override
    public final long getId(HSE_Issue entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HSE_Issue entity) {
        String sfdcId = entity.getSfdcId();
        // A null value gets ID 0, which leaves that slot unused so the property is not written; an
        // issue with a null value sends 0 paired with null.
        int __id2 = sfdcId != null ? __ID_sfdcId : 0;
        String value = entity.getValue();
        int __id3 = value != null ? __ID_value : 0;
        String startTime = entity.getStartTime();
        int __id4 = startTime != null ? __ID_startTime : 0;
        String endTime = entity.getEndTime();
        int __id5 = endTime != null ? __ID_endTime : 0;

        // Five strings exceed the three string slots of collect313311, so the first four go here
        // under PUT_FLAG_FIRST with key 0, opening the object without finishing it.
        collect400000(cursor, 0, io.objectbox.Cursor.PUT_FLAG_FIRST, __id2, sfdcId, __id3, value, __id4, startTime, __id5, endTime);

        String assignmentId = entity.getAssignmentId();
        int __id6 = assignmentId != null ? __ID_assignmentId : 0;
        // The closing call carries assignmentId and the two booleans as longs 1 or 0;
        // PUT_FLAG_COMPLETE finishes the object under entity.getId(), where 0 lets the store
        // assign a new key. Every unused slot passes ID 0.
        long id = collect313311(cursor, entity.getId(), io.objectbox.Cursor.PUT_FLAG_COMPLETE, __id6, assignmentId, 0, null, 0, null, 0, null, __ID_isLocallyCreated, entity.isLocallyCreated() ? 1L : 0L, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<HSE_Issue> {
        @Override
        public Cursor<HSE_Issue> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new HSE_IssueCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
