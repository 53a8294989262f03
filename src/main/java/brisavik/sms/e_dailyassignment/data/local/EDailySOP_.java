/*
 * Describes the stored EDailySOP entity to ObjectBox: six properties, the long id, the id getter
 * and the EDailySOPCursor factory. EDailySOPCursor reads the property ids from here to tag what it
 * writes, and uses __ID_GETTER for its getId. Static fields are set in text order, so __INSTANCE
 * must come first, followed by the properties and then the array that lists them.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class EDailySOP_ implements EntityInfo<EDailySOP> {

    public static final EDailySOP_ __INSTANCE = new EDailySOP_();

    // Leave initializing properties here, on top, so that they are accessible below
    public static final Property<EDailySOP> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Id_ sits at position 1 but has stored id 5, while e_dailySOPId through e_Daily_Assignment__c
     * keep ids 2 to 4. EDailySOPCursor reads these ids, so changing one here changes where that
     * cursor writes the value.
     */
    public static final Property<EDailySOP> Id_ = new Property<>(__INSTANCE, 1, 5, String.class, "Id_");

    public static final Property<EDailySOP> e_dailySOPId = new Property<>(__INSTANCE, 2, 2, String.class, "e_dailySOPId");

    public static final Property<EDailySOP> name = new Property<>(__INSTANCE, 3, 3, String.class, "name");

    public static final Property<EDailySOP> e_Daily_Assignment__c = new Property<>(__INSTANCE, 4, 4, String.class, "e_Daily_Assignment__c");

    /**
     * As a boolean it cannot be null, so EDailySOPCursor always sends it, as 1 or 0.
     */
    public static final Property<EDailySOP> sign_Of_Required__c = new Property<>(__INSTANCE, 5, 6, boolean.class, "sign_Of_Required__c");

    /**
     * Listed in position order 0 to 5, after the fields, so that none of them is still null when
     * the array is built.
     */
    @SuppressWarnings("unchecked")
    public static final Property<EDailySOP>[] __ALL_PROPERTIES = new Property[] {
            id,
            Id_,
            e_dailySOPId,
            name,
            e_Daily_Assignment__c,
            sign_Of_Required__c
    };

    public static final Property<EDailySOP> __ID_PROPERTY = id;

    public static final CursorFactory<EDailySOP> __CURSOR_FACTORY = new EDailySOPCursor.Factory();

    /**
     * EDailySOPCursor.getId delegates to this getter, which reads the object's long id.
     */
    @SuppressWarnings("unused")
    static final EDailySOPIdGetter __ID_GETTER = new EDailySOPIdGetter();

    @Override
    public Class<EDailySOP> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<EDailySOP>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EDailySOP> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EDailySOP> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EDailySOP> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    static final class EDailySOPIdGetter implements IdGetter<EDailySOP> {
        @Override
        public long getId(EDailySOP object) {
            return object.getId();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final Class<EDailySOP> __ENTITY_CLASS = EDailySOP.class;

    /**
     * Entity id 6 names this type in the stored model, apart from ids 4, 15 and 16 used by the
     * other entity classes here.
     */
    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "EDailySOP";

    public static final String __DB_NAME = "EDailySOP";
}
