/*
 * Writes Building objects to the store: put reads the entity's _id and name, passes each with its
 * property id from Building_, and stores the id the store returns back on the entity. Building_
 * holds the factory that builds this cursor for a transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for Building.
 */
public final class BuildingCursor extends Cursor<Building> {
    @SuppressWarnings("unused")
    private static final Building_.BuildingIdGetter ID_GETTER = Building_.__ID_GETTER;
    /**
     * Property ids copied once from Building_ when the class loads: 3 for _id and 2 for name.
     */
    private final static int __ID__id = Building_._id.id;
    private final static int __ID_name = Building_.name.id;

    public BuildingCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Building_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(Building entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Building entity) {
        // null values are written with property id 0 so they are skipped
        String _id = entity.get_id();
        int __id_id = _id != null ? __ID__id : 0;
        String name = entity.getName();
        int __id_name = name != null ? __ID_name : 0;
        // Both Strings fit in this one call, so it carries both the first and the complete flag;
        // every unused value slot gets property id 0. The entity's own id decides which object is
        // written, and the store returns the id it used.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id_id, _id, __id_name, name, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<Building> {
        @Override
        public Cursor<Building> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BuildingCursor(tx, cursor, boxStore);
        }
    }
}
