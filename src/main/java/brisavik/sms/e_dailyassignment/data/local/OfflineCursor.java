/*
 * Writes Offline objects into the ObjectBox store. put pairs tag, objectId and body and three
 * boolean flags with property IDs copied from Offline_, writes them with the key in a single
 * native collect call, and sets the returned key on the entity. Offline_ exposes Factory so the
 * store can create a cursor per transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes entity properties to ObjectBox. End users do not interact with this
 * class directly.
 */
public final class OfflineCursor extends Cursor<Offline> {

    public OfflineCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Offline_.__INSTANCE, boxStore);
    }

    private static final Offline_.OfflineIdGetter ID_GETTER = Offline_.__ID_GETTER;


    private static final int __ID_tag = Offline_.tag.id;
    private static final int __ID_objectId = Offline_.objectId.id;
    private static final int __ID_body = Offline_.body.id;
    private static final int __ID_isLocallyCreated = Offline_.isLocallyCreated.id;
    private static final int __ID_isLocallyUpdated = Offline_.isLocallyUpdated.id;
    private static final int __ID_isDeleted = Offline_.isDeleted.id;

    @Override
    public final long getId(Offline entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(Offline entity) {
        String tag = entity.getTag();
        // A null string gets ID 0, so the store skips that slot and does not write the property.
        int __id2 = tag != null ? __ID_tag : 0;
        String objectId = entity.getObjectId();
        int __id3 = objectId != null ? __ID_objectId : 0;
        String body = entity.getBody();
        int __id4 = body != null ? __ID_body : 0;

        // Three strings fill the three string slots and three booleans, as 1 or 0, fill the three
        // long slots, so one call with both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE writes the whole
        // object. A key of 0 lets the store assign a new one.
        long id = collect313311(cursor, entity.getId(), io.objectbox.Cursor.PUT_FLAG_FIRST | io.objectbox.Cursor.PUT_FLAG_COMPLETE, __id2, tag, __id3, objectId, __id4, body, 0, null, __ID_isLocallyCreated, entity.isLocallyCreated() ? 1L : 0L, __ID_isLocallyUpdated, entity.isLocallyUpdated() ? 1L : 0L, __ID_isDeleted, entity.isDeleted() ? 1L : 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<Offline> {
        @Override
        public Cursor<Offline> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OfflineCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
