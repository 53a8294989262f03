/*
 * Writes Assets objects through an ObjectBox cursor: put reads the _id and name strings, passes
 * them to the native collect call keyed by the property ids from Assets_, then sets the returned
 * ID on the object. Factory builds this cursor from a transaction and a native cursor handle.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "Assets".
 */
public final class AssetsCursor extends Cursor<Assets> {

    private static final Assets_.AssetsIdGetter ID_GETTER = Assets_.__ID_GETTER;

    /**
     * These are the property ids from Assets_ (3 for _id, 2 for name), and each one names the slot
     * its value fills in put.
     */
    private final static int __ID__id = Assets_._id.id;
    private final static int __ID_name = Assets_.name.id;

    public AssetsCursor(Transaction tx, long dbCursor, BoxStore boxStore) {
        super(tx, dbCursor, Assets_.__INSTANCE,  boxStore);
    }

    @Override
    public final long getId(Assets entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into the database and stores the resulting ID on it.
     *
     * @return The ID of the entity (new or existing).
     */
    @Override
    public final long put(Assets entity) {
        String assetsId = entity.get_id();
        // A null string gets slot 0 and is left out; for example, a null _id sends 0 with null
        // rather than 3 with the string.
        int assetsIdIndex = assetsId != null ? __ID__id : 0;
        String name = entity.getName();
        int nameIndex = name != null ? __ID_name : 0;

        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                assetsIdIndex, assetsId, nameIndex, name,
                0, null, 0, null,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Assets> {
        @Override
        public Cursor<Assets> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AssetsCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
