/*
 * Writes Interruption objects into the ObjectBox store. put collects the eight non-key fields from
 * the entity, pairs each with its property ID copied from Interruption_, and passes them to two
 * native collect calls that together make one object; the returned key is set back on the entity.
 * Interruption_ hands out Factory so the store can build a cursor for each transaction.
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
public final class InterruptionCursor extends Cursor<Interruption> {

    public InterruptionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Interruption_.__INSTANCE, boxStore);
    }

    private static final Interruption_.InterruptionIdGetter ID_GETTER = Interruption_.__ID_GETTER;



    /**
     * Resolves to property ID 8, not ordinal 1, since it copies .id from the descriptor.
     */
    private static final int __ID_sfdcId = Interruption_.sfdcId.id;
    private static final int __ID_value = Interruption_.value.id;
    private static final int __ID_assignmentId = Interruption_.assignmentId.id;
    private static final int __ID_startTime = Interruption_.startTime.id;
    private static final int __ID_endTime = Interruption_.endTime.id;
    private static final int __ID_isLocallyCreated = Interruption_.isLocallyCreated.id;
    private static final int __ID_isLocallyUpdated = Interruption_.isLocallyUpdated.id;
    private static final int __ID_comment = Interruption_.comment.id;

    @Override
    public final long getId(Interruption entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Interruption entity) {
        String sfdcId = entity.getSfdcId();
        // Null strings map to ID 0 so their slot is skipped and the property is not written.
        int __id_sfdcId = sfdcId != null ? __ID_sfdcId : 0;
        String value = entity.getValue();
        int __id_value = value != null ? __ID_value : 0;
        String assignmentId = entity.getAssignmentId();
        int __id_assignmentId = assignmentId != null ? __ID_assignmentId : 0;
        String startTime = entity.getStartTime();
        int __id_startTime = startTime != null ? __ID_startTime : 0;

        // Six strings do not fit the three string slots of one collect313311 call, so four are
        // sent here with PUT_FLAG_FIRST and key 0, which starts the object without completing it.
        collect400000(cursor, 0, io.objectbox.Cursor.PUT_FLAG_FIRST, __id_sfdcId, sfdcId, __id_value, value, __id_assignmentId, assignmentId, __id_startTime, startTime);

        String endTime = entity.getEndTime();
        int __id_endTime = endTime != null ? __ID_endTime : 0;
        String comment = entity.getComment();
        int __id_comment = comment != null ? __ID_comment : 0;
        // Sends the last two strings, endTime and comment (ID 9), plus both booleans as 1 or 0;
        // PUT_FLAG_COMPLETE closes the object under the entity's id, and an id of 0 asks the store
        // for a new key.
        long id = collect313311(cursor, entity.getId(), io.objectbox.Cursor.PUT_FLAG_COMPLETE, __id_endTime, endTime, __id_comment, comment, 0, null, 0, null, __ID_isLocallyCreated, entity.isLocallyCreated() ? 1L : 0L, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Interruption> {
        @Override
        public Cursor<Interruption> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new InterruptionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
