/*
 * Provides ObjectBox with the metadata of the Offline entity: names, model entity ID, seven
 * Property descriptors, and the cursor factory and ID getter. OfflineCursor reads the property IDs
 * and __ID_GETTER from here when it loads, and queries use the static descriptors, so both writes
 * and queries depend on these values.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Offline". Can be used for QueryBuilder and for referencing DB names.
 */
public final class Offline_ implements EntityInfo<Offline> {

    public static final String __DB_NAME = "Offline";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "Offline";

    public static final Class<Offline> __ENTITY_CLASS = Offline.class;

    public static final CursorFactory<Offline> __CURSOR_FACTORY = new OfflineCursor.Factory();

    static final OfflineIdGetter __ID_GETTER = new OfflineIdGetter();

    /**
     * Sits above the Property fields because they pass it to their constructors; static
     * initialisation runs top to bottom, so a lower position would leave it null for them.
     */
    public static final Offline_ __INSTANCE = new Offline_();

    /**
     * Arguments: owning entity, ordinal, model property ID, Java type, name, is-ID flag and
     * database name; the true flag makes this long the primary key.
     */
    public static final io.objectbox.Property<Offline> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Each ID here is one above its ordinal, e.g. tag is ordinal 1 with ID 2; OfflineCursor writes
     * by ID.
     */
    public static final io.objectbox.Property<Offline> tag = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "tag");

    public static final io.objectbox.Property<Offline> objectId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "objectId");

    public static final io.objectbox.Property<Offline> body = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "body");

    /**
     * isLocallyCreated, isLocallyUpdated and isDeleted are all stored as longs, 1 for true and 0
     * for false.
     */
    public static final io.objectbox.Property<Offline> isLocallyCreated = new io.objectbox.Property<>(__INSTANCE, 4, 5, boolean.class, "isLocallyCreated");

    public static final io.objectbox.Property<Offline> isLocallyUpdated = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isLocallyUpdated");

    public static final io.objectbox.Property<Offline> isDeleted = new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "isDeleted");

    /**
     * Ordered by ordinal, 0 through 6.
     */
    public static final io.objectbox.Property<Offline>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            tag,
            objectId,
            body,
            isLocallyCreated,
            isLocallyUpdated,
            isDeleted
    };

    public static final io.objectbox.Property<Offline> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public Class<Offline> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public Property<Offline>[] getAllProperties() {
        // Returns the shared static array, not a copy.
        return __ALL_PROPERTIES;
    }

    public Property<Offline> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<Offline> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<Offline> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    final static class OfflineIdGetter implements IdGetter<Offline> {

        @Override
        public long getId(Offline object) {
            // Reads the key OfflineCursor.put stored with setId.
            return object.getId();
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
