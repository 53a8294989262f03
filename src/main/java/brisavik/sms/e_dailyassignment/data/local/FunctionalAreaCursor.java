/*
 * Writes FunctionalArea objects, which carry two strings, into the store through a cursor that
 * ObjectBox builds with the nested Factory.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class FunctionalAreaCursor extends Cursor<FunctionalArea> {
    @Override
    public final long getId(FunctionalArea entity) {
        return ID_GETTER.getId(entity);
    }

    static final class Factory implements CursorFactory<FunctionalArea> {
        @Override
        public Cursor<FunctionalArea> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new FunctionalAreaCursor(tx, cursorHandle, boxStore);
        }
    }

    private static final FunctionalArea_.FunctionalAreaIdGetter ID_GETTER = FunctionalArea_.__ID_GETTER;

    /**
     * These ids come from FunctionalArea_ and tag the two strings in the put call.
     */
    private static final int __ID__id = FunctionalArea_._id.id;
    private static final int __ID_name = FunctionalArea_.name.id;

    public FunctionalAreaCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FunctionalArea_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(FunctionalArea entity) {
        String _id = entity.get_id();
        int __id__id = _id != null ? __ID__id : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;

        // A single call starts and completes the put. A null _id or name is sent with id 0 and not
        // written, and every other slot passes zeros.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id__id, _id, __id_name,
                name, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // The returned id is set on the object, so a later put updates the same record.
        entity.setId(id);
        return id;
    }
}
