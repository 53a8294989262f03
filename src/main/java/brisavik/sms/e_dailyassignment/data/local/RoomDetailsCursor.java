/*
 * Writes RoomDetails objects into the ObjectBox store. The native collect call takes at most four
 * strings, so put sends the eight string fields in two batches. The first batch marks the start of
 * the put and passes key 0. The second marks completion, passes the object's ID and gets back the
 * ID the store kept, which put sets on the object. The nested factory is how the box obtains a
 * cursor for a transaction.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for {@link RoomDetails}.
 */
public final class RoomDetailsCursor extends Cursor<RoomDetails> {
    private final static RoomDetails_.RoomDetailsIdGetter ID_GETTER = RoomDetails_.__ID_GETTER;

    /**
     * These hold property IDs, not ordinals. For example, _id has ordinal 1 but ID 9 in
     * RoomDetails_, so 9 is what reaches the store.
     */
    private final static int __ID__id = RoomDetails_._id.id;
    private final static int __ID_BuildingId = RoomDetails_.BuildingId.id;
    private final static int __ID_BuildingName = RoomDetails_.BuildingName.id;
    private final static int __ID_FunctionalAreaId = RoomDetails_.FunctionalAreaId.id;
    private final static int __ID_FunctionalAreaName = RoomDetails_.FunctionalAreaName.id;
    private final static int __ID_Name = RoomDetails_.Name.id;
    private final static int __ID_RoomType__c = RoomDetails_.RoomType__c.id;
    private final static int __ID_floorPicklist__c = RoomDetails_.floorPicklist__c.id;

    public RoomDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RoomDetails_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RoomDetails entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(RoomDetails entity) {
        String _id = entity.get_id();
        // A null field gets ID 0, which makes the store skip it instead of writing a value. The
        // same holds for every string below.
        int __id__id = _id != null ? __ID__id : 0;
        String BuildingId = entity.getBuildingId();
        int __id_BuildingId = BuildingId != null ? __ID_BuildingId : 0;
        String BuildingName = entity.getBuildingName();
        int __id_BuildingName = BuildingName != null ? __ID_BuildingName : 0;
        String FunctionalAreaId = entity.getFunctionalAreaId();
        int __id_FunctionalAreaId = FunctionalAreaId != null ? __ID_FunctionalAreaId : 0;

        // Key 0 here, since only the completing call carries the object's ID. This call must come
        // first because its flag starts the put that the second call finishes.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id__id, _id, __id_BuildingId, BuildingId, __id_BuildingName, BuildingName, __id_FunctionalAreaId, FunctionalAreaId);

        String FunctionalAreaName = entity.getFunctionalAreaName();
        int __id_FunctionalAreaName = FunctionalAreaName != null ? __ID_FunctionalAreaName : 0;
        String Name = entity.getName();
        int __id_Name = Name != null ? __ID_Name : 0;
        String RoomType__c = entity.getRoomType__c();
        int __id_RoomType__c = RoomType__c != null ? __ID_RoomType__c : 0;
        String floorPicklist__c = entity.getFloorPicklist__c();
        int __id_floorPicklist__c = floorPicklist__c != null ? __ID_floorPicklist__c : 0;

        // A key of 0 from getId makes the store assign a new ID, while a nonzero key replaces the
        // stored object with that ID.
        long __assignedId = collect400000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id_FunctionalAreaName, FunctionalAreaName, __id_Name, Name, __id_RoomType__c, RoomType__c, __id_floorPicklist__c, floorPicklist__c);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<RoomDetails> {
        @Override
        public Cursor<RoomDetails> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new RoomDetailsCursor(tx, cursor, boxStore);
        }
    }
}
