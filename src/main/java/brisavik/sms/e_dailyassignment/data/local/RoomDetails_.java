/*
 * Describes the RoomDetails entity to ObjectBox: its stored name, entity ID, nine properties, the
 * key property and the factory for its cursor. Each Property pairs an ordinal (its position in
 * __ALL_PROPERTIES) with a property ID. RoomDetailsCursor writes fields under those IDs, read from
 * the static fields here. ObjectBox reaches the same data through the EntityInfo getters.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for {@link RoomDetails}.
 */
public final class RoomDetails_ implements EntityInfo<RoomDetails> {
    public static final String __DB_NAME = "RoomDetails";

    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "RoomDetails";

    public static final Class<RoomDetails> __ENTITY_CLASS = RoomDetails.class;

    public static final CursorFactory<RoomDetails> __CURSOR_FACTORY = new RoomDetailsCursor.Factory();

    static final RoomDetailsIdGetter __ID_GETTER = new RoomDetailsIdGetter();

    /**
     * This must be created before the Property fields below. Static fields initialize in source
     * order and each Property takes this instance, so if it were declared lower they would be
     * built with null.
     */
    public final static RoomDetails_ __INSTANCE = new RoomDetails_();

    /**
     * The long key property, flagged as the ID by the true argument. The cursor assigns its value
     * on put.
     */
    public final static io.objectbox.Property<RoomDetails> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal and ID differ here: ordinal 1, since it is second in __ALL_PROPERTIES, but property
     * ID 9, while the next fields use IDs 2 to 8. The cursor writes this field under ID 9, so the
     * two numbers must not be swapped.
     */
    public final static io.objectbox.Property<RoomDetails> _id = new io.objectbox.Property<>(__INSTANCE, 1, 9, String.class, "_id");

    public final static io.objectbox.Property<RoomDetails> BuildingId = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "BuildingId");

    public final static io.objectbox.Property<RoomDetails> BuildingName = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "BuildingName");

    public final static io.objectbox.Property<RoomDetails> FunctionalAreaId = new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "FunctionalAreaId");

    public final static io.objectbox.Property<RoomDetails> FunctionalAreaName = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "FunctionalAreaName");

    public final static io.objectbox.Property<RoomDetails> Name = new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "Name");

    public final static io.objectbox.Property<RoomDetails> RoomType__c = new io.objectbox.Property<>(__INSTANCE, 7, 7, String.class, "RoomType__c");

    public final static io.objectbox.Property<RoomDetails> floorPicklist__c = new io.objectbox.Property<>(__INSTANCE, 8, 8, String.class, "floorPicklist__c");

    /**
     * Listed in ordinal order, 0 to 8, so each property's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<RoomDetails>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            _id,
            BuildingId,
            BuildingName,
            FunctionalAreaId,
            FunctionalAreaName,
            Name,
            RoomType__c,
            floorPicklist__c
    };

    /**
     * The same object as id, so the key the store assigns and the property reported here always
     * match.
     */
    public final static io.objectbox.Property<RoomDetails> __ID_PROPERTY = id;

    @Override
    public Class<RoomDetails> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<RoomDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RoomDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RoomDetails> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RoomDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key the store uses to tell a new object (0) from one already stored.
     */
    static final class RoomDetailsIdGetter implements IdGetter<RoomDetails> {
        @Override
        public long getId(RoomDetails object) {
            return object.getId();
        }
    }

}
