/*
 * Describes the SOPSteps entity to ObjectBox: its stored name, entity ID, sixteen properties, the
 * key property and the factory for its cursor. Each Property pairs an ordinal, its position in
 * __ALL_PROPERTIES, with a property ID, and the two do not always match. SOPStepsCursor reads the
 * IDs from the static fields here to write each field. ObjectBox reaches the same data through the
 * EntityInfo getters.
 */
package brisavik.sms.e_dailyassignment.data.local;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * All properties for {@link SOPSteps}.
 */
public final class SOPSteps_ implements EntityInfo<SOPSteps> {
    public static final String __DB_NAME = "SOPSteps";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "SOPSteps";

    public static final Class<SOPSteps> __ENTITY_CLASS = SOPSteps.class;

    public static final CursorFactory<SOPSteps> __CURSOR_FACTORY = new SOPStepsCursor.Factory();

    static final SOPStepsIdGetter __ID_GETTER = new SOPStepsIdGetter();

    /**
     * This must be created before the Property fields below. Static fields initialize in source
     * order and each Property takes this instance, so if it were declared lower they would be
     * built with null.
     */
    public final static SOPSteps_ __INSTANCE = new SOPSteps_();

    /**
     * The long key property, flagged as the ID by the true argument. The cursor assigns its value
     * on put.
     */
    public final static io.objectbox.Property<SOPSteps> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<SOPSteps> StepsId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "StepsId");

    public final static io.objectbox.Property<SOPSteps> Comment__c = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "Comment__c");

    public final static io.objectbox.Property<SOPSteps> Description__c = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "Description__c");

    public final static io.objectbox.Property<SOPSteps> Icons__c = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "Icons__c");

    /**
     * boolean properties are primitives, so the cursor always writes them as 1 or 0 instead of
     * skipping them the way it skips null strings.
     */
    public final static io.objectbox.Property<SOPSteps> Not_Editable__c = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "Not_Editable__c");

    public final static io.objectbox.Property<SOPSteps> Picture_Mandatory__c = new io.objectbox.Property<>(__INSTANCE, 6, 7, boolean.class, "Picture_Mandatory__c");

    public final static io.objectbox.Property<SOPSteps> Section__c = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "Section__c");

    public final static io.objectbox.Property<SOPSteps> SOP_Step_Completed__c = new io.objectbox.Property<>(__INSTANCE, 8, 9, boolean.class, "SOP_Step_Completed__c");

    public final static io.objectbox.Property<SOPSteps> EDaily_SOP__c = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "EDaily_SOP__c");

    public final static io.objectbox.Property<SOPSteps> Encoded_Icon__c = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "Encoded_Icon__c");

    /**
     * Ordinal 11 but property ID 15. OrderSection__c is ordinal 12 with ID 16, while
     * IsLocallyUpdated, icon and assignmentId take IDs 12 to 14. The cursor writes under the ID,
     * not the ordinal. Integer rather than int, so the value may be null, in which case the cursor
     * leaves it unwritten.
     */
    public final static io.objectbox.Property<SOPSteps> Order__c = new io.objectbox.Property<>(__INSTANCE, 11, 15, Integer.class, "Order__c");

    public final static io.objectbox.Property<SOPSteps> OrderSection__c = new io.objectbox.Property<>(__INSTANCE, 12, 16, String.class, "OrderSection__c");

    /**
     * Ordinal 13 with ID 12, one of the three properties whose IDs sit below those of Order__c and
     * OrderSection__c.
     */
    public final static io.objectbox.Property<SOPSteps> IsLocallyUpdated = new io.objectbox.Property<>(__INSTANCE, 13, 12, boolean.class, "IsLocallyUpdated");

    public final static io.objectbox.Property<SOPSteps> icon = new io.objectbox.Property<>(__INSTANCE, 14, 13, String.class, "icon");

    public final static io.objectbox.Property<SOPSteps> assignmentId = new io.objectbox.Property<>(__INSTANCE, 15, 14, String.class, "assignmentId");

    /**
     * Listed in ordinal order, 0 to 15, so each property's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SOPSteps>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            StepsId,
            Comment__c,
            Description__c,
            Icons__c,
            Not_Editable__c,
            Picture_Mandatory__c,
            Section__c,
            SOP_Step_Completed__c,
            EDaily_SOP__c,
            Encoded_Icon__c,
            Order__c,
            OrderSection__c,
            IsLocallyUpdated,
            icon,
            assignmentId
    };

    /**
     * The same object as id, so the key the store assigns and the property reported here always
     * match.
     */
    public final static io.objectbox.Property<SOPSteps> __ID_PROPERTY = id;

    @Override
    public Class<SOPSteps> getEntityClass() {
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
    public io.objectbox.Property<SOPSteps>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SOPSteps> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SOPSteps> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SOPSteps> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the key the store uses to tell a new object (0) from one already stored.
     */
    static final class SOPStepsIdGetter implements IdGetter<SOPSteps> {
        @Override
        public long getId(SOPSteps object) {
            return object.getId();
        }
    }

}
