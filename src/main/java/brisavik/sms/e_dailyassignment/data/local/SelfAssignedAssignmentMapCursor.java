/*
 * Writes SelfAssignedAssignmentMap objects into the ObjectBox store. Its four string fields fit
 * one native call, which is both the first and the completing part of the put. The ID the store
 * returns is set back on the object. Property IDs come from SelfAssignedAssignmentMap_, and the
 * nested factory supplies this cursor for a transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link SelfAssignedAssignmentMap}.
 */
public final class SelfAssignedAssignmentMapCursor extends Cursor<SelfAssignedAssignmentMap> {
    private final static SelfAssignedAssignmentMap_.SelfAssignedAssignmentMapIdGetter ID_GETTER = SelfAssignedAssignmentMap_.__ID_GETTER;

    private final static int __ID__id = SelfAssignedAssignmentMap_._id.id;
    private final static int __ID_selfAssignedId = SelfAssignedAssignmentMap_.selfAssignedId.id;
    private final static int __ID_assignmentId = SelfAssignedAssignmentMap_.assignmentId.id;
    private final static int __ID_localAssignmentId = SelfAssignedAssignmentMap_.localAssignmentId.id;

    public SelfAssignedAssignmentMapCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SelfAssignedAssignmentMap_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SelfAssignedAssignmentMap entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(SelfAssignedAssignmentMap entity) {
        String _id = entity.get_id();
        // A null string gets ID 0 and is skipped by the store instead of written. The same holds
        // for the other three fields.
        int __id__id = _id != null ? __ID__id : 0;
        String selfAssignedId = entity.getSelfAssignedId();
        int __id_selfAssignedId = selfAssignedId != null ? __ID_selfAssignedId : 0;
        String assignmentId = entity.getAssignmentId();
        int __id_assignmentId = assignmentId != null ? __ID_assignmentId : 0;
        String localAssignmentId = entity.getLocalAssignmentId();
        int __id_localAssignmentId = localAssignmentId != null ? __ID_localAssignmentId : 0;

        // A key of 0 from getId asks the store for a new ID, and a nonzero key replaces that
        // stored object. Four strings is all this call takes, so a fifth string field would have
        // to go in a separate first call, as RoomDetailsCursor does.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id__id, _id, __id_selfAssignedId, selfAssignedId, __id_assignmentId, assignmentId, __id_localAssignmentId, localAssignmentId);
        // Writing the returned ID back means a later put of this object updates it instead of
        // inserting a copy.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * The box uses this factory to create a cursor bound to a transaction and its native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<SelfAssignedAssignmentMap> {
        @Override
        public Cursor<SelfAssignedAssignmentMap> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SelfAssignedAssignmentMapCursor(tx, cursor, boxStore);
        }
    }
}
