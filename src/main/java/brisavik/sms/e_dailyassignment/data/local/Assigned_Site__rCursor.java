/*
 * Writes Assigned_Site__r objects through an ObjectBox cursor: put sends the single Name string to
 * the native collect call under the property id from Assigned_Site__r_, then sets the returned ID
 * on the object. Factory builds this cursor from a transaction and a native handle.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Assigned_Site__r".
 */
public final class Assigned_Site__rCursor extends Cursor<Assigned_Site__r> {

    private static final Assigned_Site__r_.Assigned_Site__rIdGetter ID_GETTER = Assigned_Site__r_.__ID_GETTER;

    private final static int __ID_Name = Assigned_Site__r_.Name.id;

    public Assigned_Site__rCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, Assigned_Site__r_.__INSTANCE,  boxStore);
    }

    @Override
    public final long getId(Assigned_Site__r entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the database and stores the resulting ID on it.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(Assigned_Site__r entity) {
        String name = entity.getName();
        // A null Name gets slot 0 and is skipped; otherwise it goes in slot 2, the Name property
        // id.
        int nameIndex = name != null ? __ID_Name : 0;

        // The remaining string, byte-array and numeric slots are all index 0, so only Name is
        // written.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                nameIndex, name,
                0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Assigned_Site__r> {
        @Override
        public Cursor<Assigned_Site__r> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new Assigned_Site__rCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
